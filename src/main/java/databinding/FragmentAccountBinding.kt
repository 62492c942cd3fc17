package databinding

typealias FragmentAccountBinding = app.ui.binding.FragmentAccountBinding
