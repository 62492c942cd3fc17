/*
 * Gson maps one employee record by annotated keys, with short and long message texts; absent keys
 * leave numbers at 0 and strings empty.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class WBEmployeeVO {
    @b_2("id")
    var id: Int? = 0
    @b_2("name")
    var name: String? = ""
    @b_2("image")
    var image: String? = ""
    @b_2("nRCNoForEmployee")
    var nRCNoForEmployee: String? = ""
    @b_2("advantages")
    var advantages: String? = ""
    @b_2("messageShort")
    var messageShort: String? = ""
    @b_2("messageLong")
    var messageLong: String? = ""
    @b_2("postById")
    var postById: Int? = 0
}
