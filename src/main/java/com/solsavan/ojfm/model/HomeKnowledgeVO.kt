/*
 * Knowledge item shown in the home payload, with a title, image, statement text and two
 * creation-time strings, all read through Gson.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class HomeKnowledgeVO {
    @SerializedName(value = "id")
    var id: Int? = 0

    @SerializedName(value = "title")
    var title: String?= ""

    @SerializedName(value = "image")
    var image: String?= ""

    @SerializedName(value = "statement")
    var statement: String?=""

    /**
     * Plain strings, not parsed dates, so any formatting is copied as it arrives in JSON.
     */
    @SerializedName(value = "createdTime1")
    var createdTime1: String ?=""

    @SerializedName(value = "createdTime2")
    var createdTime2: String ?=""

}
