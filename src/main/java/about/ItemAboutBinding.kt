package about

typealias ItemAboutBinding = app.ui.binding.ItemAboutBinding
