package layouts

typealias LanguageDialogBinding = app.ui.binding.LanguageDialogBinding
