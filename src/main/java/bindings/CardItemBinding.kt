package bindings

typealias CardItemBinding = app.ui.binding.JobCategoryItemBinding
