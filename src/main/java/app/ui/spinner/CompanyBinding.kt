package app.ui.spinner

typealias CompanyBinding = app.ui.binding.CompanyBinding
