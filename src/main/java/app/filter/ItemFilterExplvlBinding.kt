package app.filter

typealias ItemFilterExplvlBinding = app.ui.binding.ItemFilterExplvlBinding
