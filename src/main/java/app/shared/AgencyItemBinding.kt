package app.shared

typealias AgencyItemBinding = app.ui.binding.DialogRegisterLoginBinding
