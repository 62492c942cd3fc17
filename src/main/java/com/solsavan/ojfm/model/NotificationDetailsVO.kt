/*
 * Holds one notification's ten fields as an immutable data class with value equality, hashing and
 * copy.
 */
package com.solsavan.ojfm.model

data class NotificationDetailsVO (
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
