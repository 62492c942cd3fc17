/*
 * Keeps the reply's "data" object as a nullable NotificationDetailsVO, null when the key is
 * absent.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.NotificationDetailsVO
import com.google.gson.annotations.SerializedName as b_2

class NotificationDetailResponse : BaseResponse() {
    @b_2("data")
    var data: NotificationDetailsVO?=null
}
