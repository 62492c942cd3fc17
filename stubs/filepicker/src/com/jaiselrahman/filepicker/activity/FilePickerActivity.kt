// Stand-in for com.github.jaiselrahman:FilePicker (JitPack only, not available to this build), written
// from the app's calls only; not the library's code. FilePickerActivity: forwards to the system's
// ACTION_GET_CONTENT for the kinds of file the "CONFIGS" extra allows and returns the picked file's
// Uri as the result data (read permission granted). Declared in the manifest.
package com.jaiselrahman.filepicker.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jaiselrahman.filepicker.config.Configurations

/** Lets the user pick one file with the system picker. */
class FilePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val config = intent.getSerializableExtra(CONFIGS) as Configurations? ?: Configurations(Configurations.Builder())
        val types = ArrayList<String>()
        if (config.showImages) types.add("image/*")
        if (config.showVideos) types.add("video/*")
        if (config.showAudio) types.add("audio/*")
        if (config.showFiles) types.addAll(listOf("application/*", "text/*"))
        val pick = Intent(Intent.ACTION_GET_CONTENT)
            .setType(if (types.size == 1) types[0] else "*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        if (types.size > 1) pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
        startActivityForResult(pick, PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (resultCode == RESULT_OK && uri != null) {
            setResult(RESULT_OK, Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        const val CONFIGS = "CONFIGS"
        private const val PICK = 1
    }
}
