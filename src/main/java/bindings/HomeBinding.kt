package bindings

typealias HomeBinding = app.ui.binding.HomeBinding
