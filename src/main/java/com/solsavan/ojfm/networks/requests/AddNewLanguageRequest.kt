/*
 * Wraps the chosen SelectedLanguageVO list as the single proficiencyLanguageList field of a
 * request body.
 */
package com.solsavan.ojfm.networks.requests

import com.solsavan.ojfm.model.SelectedLanguageVO

data class AddNewLanguageRequest(
    val proficiencyLanguageList: List<SelectedLanguageVO>
)
