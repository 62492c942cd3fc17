package com.solsavan.ojfm.databinding

typealias ActivityJobSeekerAlertBinding = app.ui.binding.ActivityJobSeekerAlertBinding
