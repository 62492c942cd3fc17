/*
 * ActivityJobseekerDetailBinding is another name for SettingsScreenBinding.
 */
package com.solsavan.ojfm.databinding

typealias ActivityJobseekerDetailBinding = app.ui.binding.SettingsScreenBinding
