package com.solsavan.ojfm.networks.requests

import l7.b_2

/**
 * jobId is 0 until assigned, and its nullable type also allows null.
 */
class MyJobDetailRequest {
    @field:b_2("jobId")
    var jobId:Int?=0
}
