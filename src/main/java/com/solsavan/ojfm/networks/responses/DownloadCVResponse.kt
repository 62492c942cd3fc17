/*
 * Response holding the DownloadCVVO parsed from the data key, null when absent.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.DownloadCVVO

class DownloadCVResponse : BaseResponse() {
    @SerializedName("data")
    var data: DownloadCVVO? = null
}
