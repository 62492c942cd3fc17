package app.ui.items

typealias CvListItemBinding = app.ui.binding.CvListItemBinding
