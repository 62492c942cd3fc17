package views

typealias ListItemBinding = app.ui.binding.ListItemBinding
