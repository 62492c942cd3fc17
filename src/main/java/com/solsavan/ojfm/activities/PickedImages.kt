package com.solsavan.ojfm.activities

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * The picture at [uri] (the image picker's result), or null when it cannot be read as an image.
 */
internal fun Activity.pickedBitmap(uri: Uri): Bitmap? =
    contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
