package payment

typealias ItemPaymentBinding = app.ui.binding.ItemPaymentBinding
