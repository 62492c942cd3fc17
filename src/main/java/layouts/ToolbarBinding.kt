package layouts

typealias ToolbarBinding = app.ui.binding.ToolbarBinding
