/*
 * Carries one comment's JSON fields; img starts null, while id, name, date and comment start at 0
 * or empty.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class CommentVO {

    @b_2("img")
    var img: Int? = null

    @b_2("id")
    var id: Int? = 0

    @b_2("name")
    var name: String? = ""

    @b_2("date")
    var date: String? = ""

    @b_2("comment")
    var comment: String? = ""

}
