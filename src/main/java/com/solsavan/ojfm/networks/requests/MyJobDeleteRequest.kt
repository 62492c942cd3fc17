/*
 * Wraps one nullable id, defaulting to -1, that Gson writes as "id".
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName as b_2

class MyJobDeleteRequest {
    @field:b_2("id")
    var id:Int?=-1
}
