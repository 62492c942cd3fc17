package app.payments

typealias AgencyPaymentItemBinding = app.ui.binding.ItemPaymentBinding
