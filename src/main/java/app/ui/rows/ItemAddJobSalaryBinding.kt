package app.ui.rows

typealias ItemAddJobSalaryBinding = app.ui.binding.ItemAddJobSalaryBinding
