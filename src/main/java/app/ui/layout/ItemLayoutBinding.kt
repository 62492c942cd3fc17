package app.ui.layout

typealias ItemLayoutBinding = app.ui.binding.ListItemBinding
