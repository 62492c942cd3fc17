package app.job

typealias ItemAddJobSalaryBinding = app.ui.binding.ItemAddJobSalaryBinding
