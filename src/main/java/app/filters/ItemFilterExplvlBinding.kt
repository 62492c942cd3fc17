package app.filters

typealias ItemFilterExplvlBinding = app.ui.binding.ItemFilterExplvlBinding
