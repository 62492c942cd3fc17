package app.viewbinding

typealias ListItemBinding = app.ui.binding.FragmentEmployeeBlackBoxBinding
