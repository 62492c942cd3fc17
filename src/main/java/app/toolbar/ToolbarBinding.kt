package app.toolbar

typealias ToolbarBinding = app.ui.binding.ItemPhoneBinding
