package spinner

typealias CompanyBinding = app.ui.binding.CompanyBinding
