package databinding

typealias FragmentAgencyBinding = app.ui.binding.FragmentAgencyBinding
