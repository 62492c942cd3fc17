package header

typealias ItemHeaderBinding = app.ui.binding.ItemHeaderBinding
