package bindings

typealias ItemCandidatesBinding = app.ui.binding.ItemCandidatesBinding
