package app.forms

typealias ItemAddJobSalaryBinding = app.ui.binding.ItemAddJobSalaryBinding
