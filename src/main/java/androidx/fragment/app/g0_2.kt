package androidx.fragment.app

typealias g0_2 = app.ui.binding.ItemAccountBinding
