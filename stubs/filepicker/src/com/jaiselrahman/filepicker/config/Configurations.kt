// Stand-in for com.github.jaiselrahman:FilePicker (JitPack only, not available to this build), written
// from the app's calls only; not the library's code. Configurations: what FilePickerActivity offers,
// passed to it as the "CONFIGS" extra.
package com.jaiselrahman.filepicker.config

import java.io.Serializable

/** The kinds of file the picker shows. */
class Configurations(builder: Builder) : Serializable {
    val showImages = builder.showImages
    val showVideos = builder.showVideos
    val showFiles = builder.showFiles
    val showAudio = builder.showAudio

    /** Collects the settings; `Configurations(builder)` freezes the kinds. The rest are taken but unused: one file is picked. */
    class Builder {
        var multiple = false
        var showHidden = false
        var showImages = true
        var showFolders = false
        var showVideos = true
        var showFiles = false
        var showAudio = false
        var maxCount = -1
    }
}
