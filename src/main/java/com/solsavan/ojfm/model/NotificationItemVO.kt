/*
 * Holds the same ten notification fields as NotificationDetailsVO, but as a separate immutable
 * data class with value equality.
 */
package com.solsavan.ojfm.model

data class NotificationItemVO(
    val body: String,
    val description: String,
    val descriptionUI: String,
    val image: String,
    val notificationId: Int,
    val notificationTypeDesc: String,
    val sendToTypeDesc: String,
    val sentDate: String,
    val title: String,
    val titleUI: String
)
