/*
 * With no @SerializedName, the JSON key must match the property name workExperienceDTOList.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.MyCVJobHistoryVO

data class DeleteJobHistoryResponseBody(
    val workExperienceDTOList: MutableList<MyCVJobHistoryVO>,
)
