/*
 * Holds black box lists for companies and employees plus a Boolean flag; each keeps its default,
 * false or an empty list, when its key is absent from the JSON.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.CompanyBlackBoxVO
import com.solsavan.ojfm.model.EmployeeBlackBoxVO

class BlackBoxListResponseBody {
    @SerializedName("goToBlackBoxSubscirbePage")
    var goToBlackBoxSubscirbePage: Boolean? = false

    @SerializedName("companyBlackBoxList")
    var companyBlackBoxList: MutableList<CompanyBlackBoxVO>? = mutableListOf()

    @SerializedName("employeeBlackBoxList")
    var employeeBlackBoxList: MutableList<EmployeeBlackBoxVO>? = mutableListOf()
}
