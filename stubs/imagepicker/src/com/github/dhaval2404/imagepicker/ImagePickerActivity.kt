// Stand-in for com.github.dhaval2404:imagepicker (JitPack only, not available to this build), written
// from the app's calls only; not the library's code. ImagePickerActivity: opens the system gallery
// (ACTION_GET_CONTENT), the camera (MediaStore.ACTION_IMAGE_CAPTURE) or a chooser of both, writes the
// picture (cropped, scaled and compressed as the Builder asked) to a JPEG in the cache, and returns
// its Uri as the result data. Needs <activity android:name="com.github.dhaval2404.imagepicker.ImagePickerActivity"/>.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import java.io.ByteArrayOutputStream
import java.io.File

/** Runs one pick for [ImagePicker.Builder.start] and hands the picture back to the caller. */
class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val gallery = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val pick = when (ImageProvider.valueOf(intent.getStringExtra(ImagePicker.EXTRA_PROVIDER) ?: ImageProvider.BOTH.name)) {
            ImageProvider.GALLERY -> gallery
            ImageProvider.CAMERA -> camera
            ImageProvider.BOTH -> Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
        }
        try {
            startActivityForResult(pick, PICK)
        } catch (e: Exception) {
            finishWithError(e.message ?: "No app can provide an image")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        try {
            // A gallery returns a Uri; a camera without EXTRA_OUTPUT returns the picture as "data".
            val picked = data?.data
            val bitmap = if (picked != null) {
                contentResolver.openInputStream(picked).use { BitmapFactory.decodeStream(it) }
            } else {
                @Suppress("DEPRECATION")
                data?.extras?.get("data") as Bitmap?
            } ?: return finishWithError("The picked file is not an image")
            setResult(RESULT_OK, Intent().setData(save(bitmap)))
            finish()
        } catch (e: Exception) {
            finishWithError(e.message ?: "Could not read the image")
        }
    }

    private fun save(picture: Bitmap): Uri {
        var bitmap = picture
        if (intent.getBooleanExtra(ImagePicker.EXTRA_CROP_SQUARE, false)) {
            val side = minOf(bitmap.width, bitmap.height)
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        }
        val maxWidth = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
            val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        }
        val maxSize = intent.getLongExtra(ImagePicker.EXTRA_MAX_SIZE, 0L)
        var quality = 100
        var bytes: ByteArray
        do {
            bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
            quality -= 10
        } while (maxSize > 0 && bytes.size > maxSize && quality > 0)
        val file = File(cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
        file.writeBytes(bytes)
        return Uri.fromFile(file)
    }

    private fun finishWithError(message: String) {
        setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, message))
        finish()
    }

    private companion object {
        const val PICK = 1
    }
}
