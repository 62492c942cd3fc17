/*
 * Takes jobId through its constructor, defaulting to 0, and Gson writes it as "jobId".
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName as b_2

class MyJobPreloadRequest(@field:b_2("jobId")
                          var jobId:Int?=0)
