// Stand-in for com.github.dhaval2404:imagepicker (JitPack only, not available to this build), written
// from the app's calls only; not the library's code. ImagePicker.with(activity or fragment) gives a
// Builder; start() opens ImagePickerActivity for a result, so the caller's onActivityResult gets
// RESULT_OK with the image Uri as data, RESULT_CANCELED, or RESULT_ERROR with EXTRA_ERROR.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.github.dhaval2404.imagepicker.constant.ImageProvider

/** Entry point: `ImagePicker.with(this).galleryOnly().maxResultSize(1080, 1920).start(requestCode)`. */
class ImagePicker {

    companion object {
        const val REQUEST_CODE = 2404
        const val RESULT_ERROR = 64
        const val EXTRA_ERROR = "extra.error"

        internal const val EXTRA_PROVIDER = "extra.image_provider"
        internal const val EXTRA_CROP_SQUARE = "extra.crop_square"
        internal const val EXTRA_MAX_WIDTH = "extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "extra.max_height"
        internal const val EXTRA_MAX_SIZE = "extra.max_size"

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder(fragment)
    }

    /** The pick settings; the result goes to the fragment when one is given, else to the activity. */
    class Builder(private val activity: Activity) {
        private var fragment: Fragment? = null
        private var provider = ImageProvider.BOTH
        private var cropSquare = false
        private var maxWidth = 0
        private var maxHeight = 0
        private var maxSize = 0L

        constructor(fragment: Fragment) : this(fragment.requireActivity()) {
            this.fragment = fragment
        }

        fun provider(provider: ImageProvider): Builder = apply { this.provider = provider }

        fun galleryOnly(): Builder = provider(ImageProvider.GALLERY)

        fun cameraOnly(): Builder = provider(ImageProvider.CAMERA)

        /** Crops the picture to its centred square. */
        fun cropSquare(): Builder = apply { cropSquare = true }

        /** Scales the picture down to fit [width] x [height] pixels. */
        fun maxResultSize(width: Int, height: Int): Builder = apply {
            maxWidth = width
            maxHeight = height
        }

        /** Lowers the JPEG quality until the file is at most [maxSize] KB. */
        fun compress(maxSize: Int): Builder = apply { this.maxSize = maxSize * 1024L }

        fun start() = start(REQUEST_CODE)

        fun start(reqCode: Int) {
            val intent = Intent(activity, ImagePickerActivity::class.java)
                .putExtra(EXTRA_PROVIDER, provider.name)
                .putExtra(EXTRA_CROP_SQUARE, cropSquare)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
                .putExtra(EXTRA_MAX_SIZE, maxSize)
            val target = fragment
            if (target != null) target.startActivityForResult(intent, reqCode) else activity.startActivityForResult(intent, reqCode)
        }
    }
}
