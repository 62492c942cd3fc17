package salary

typealias ItemAddJobSalaryBinding = app.ui.binding.ItemAddJobSalaryBinding
