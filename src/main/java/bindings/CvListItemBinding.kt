package bindings

typealias CvListItemBinding = app.ui.binding.CvListItemBinding
