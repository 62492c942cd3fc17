/*
 * Wraps one nullable transaction id, defaulting to empty, which Gson writes as "transactionId".
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName as b_2

class PaymentStatusCheckRequest {

    @field:b_2("transactionId")
    var transactionId: String?=""

}
