package app.items

typealias ListItemBinding = app.ui.binding.ListItemBinding
