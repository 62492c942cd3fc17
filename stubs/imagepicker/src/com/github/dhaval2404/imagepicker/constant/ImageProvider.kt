// Stand-in for com.github.dhaval2404:imagepicker (JitPack only, not available to this build), written
// from the app's calls only; not the library's code. ImageProvider: where the picked image comes from.
package com.github.dhaval2404.imagepicker.constant

/** Where [com.github.dhaval2404.imagepicker.ImagePicker] takes the image from. */
enum class ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
