package app.binding

typealias CompanyBlackBoxBinding = app.ui.binding.CompanyBlackBoxBinding
