package app.databinding

typealias CompanyBinding = app.ui.binding.FragmentCompanyWhiteboardBinding
