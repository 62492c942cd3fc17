package common

typealias ToolbarBinding = app.ui.binding.ToolbarBinding
