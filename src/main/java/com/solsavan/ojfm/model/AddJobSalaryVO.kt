/*
 * Salary result read by Gson, holding an id, the salary text and a status flag.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class AddJobSalaryVO {
    @b_2("id")
    var id: Int? = 0

    @b_2("salary")
    var salary: String? = ""

    @b_2("status")
    var status: Boolean? = false
}
