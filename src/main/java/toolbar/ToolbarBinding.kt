package toolbar

typealias ToolbarBinding = app.ui.binding.ItemPhoneBinding
