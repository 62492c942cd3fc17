/*
 * Immutable holder of one non-null notification id; equality compares that id.
 */
package com.solsavan.ojfm.networks.requests

data class NotificationDetailsRequest(val notiId:Int)
