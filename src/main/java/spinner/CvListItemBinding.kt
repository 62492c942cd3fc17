package spinner

typealias CvListItemBinding = app.ui.binding.CvListItemBinding
