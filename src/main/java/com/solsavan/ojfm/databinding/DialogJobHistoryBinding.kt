package com.solsavan.ojfm.databinding

typealias DialogJobHistoryBinding = app.ui.binding.DialogJobHistoryBinding
