package common

typealias CompanyBinding = app.ui.binding.CompanyBinding
