/*
 * ActivityAgencyProfileBinding is another name for PhoneInputBinding.
 */
package com.solsavan.ojfm.databinding

typealias ActivityAgencyProfileBinding = app.ui.binding.PhoneInputBinding
