package app.ui.item

typealias ItemAddJobSalaryBinding = app.ui.binding.ItemAddJobSalaryBinding
