/*
 * Reads the reply's "data" array into a NotificationItemVO list that stays empty when the key is
 * absent.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.NotificationItemVO
import com.google.gson.annotations.SerializedName as b_2

class NotificationResponse: BaseResponse() {
    @b_2("data")
    var data: MutableList<NotificationItemVO> = mutableListOf()
}
