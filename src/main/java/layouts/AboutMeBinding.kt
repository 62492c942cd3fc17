package layouts

typealias AboutMeBinding = app.ui.binding.AboutMeBinding
