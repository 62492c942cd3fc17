/*
 * Describes one payment method as mutable properties that Gson fills from the JSON keys named in
 * each annotation.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class PaymentMethodVO {
    /**
     * If a key is absent, the field keeps its default; an explicit JSON null sets it to null.
     */
    @SerializedName("id")
    var id: Int? = 0

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("status")
    var status: String? = ""

    @SerializedName("code")
    var code: String? = ""

    @SerializedName("image")
    var image: String? = ""

    @SerializedName("createdTime")
    var createdTime: String? = ""

    @SerializedName("updatedTime")
    var updatedTime: String? = ""
}
