package app.ui.list

typealias CvListItemBinding = app.ui.binding.CvListItemBinding
