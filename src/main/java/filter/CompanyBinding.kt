package filter

typealias CompanyBinding = app.ui.binding.CompanyBinding
