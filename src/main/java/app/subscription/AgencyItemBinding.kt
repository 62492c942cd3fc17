package app.subscription

typealias AgencyItemBinding = app.ui.binding.AgencyItemBinding
