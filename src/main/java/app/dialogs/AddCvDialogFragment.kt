/*
 * Uploads a file the job seeker picks as a CV form. onActivityResult stores the picked Uri and its
 * display name. onButtonClicked reads the whole file, Base64-encodes it, derives a file type and
 * enqueues uploadCvForm. The dialog then dismisses at once, so the reply reaches the screen only
 * through the activity-scoped MyCvPresenter. selectedCvForm is static and must be set or cleared
 * before each show.
 */
package app.dialogs

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.listeners.ScreenClickListener
import app.network.ApiClient
import app.network.callbacks.CVFormUploadCallback
import app.network.callbacks.MyCvPresenter
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.CVFormVO
import com.solsavan.ojfm.networks.requests.CVFormUploadRequest

/**
 * Uploads the job seeker's CV file: "Choose file" opens the file picker (ClickHandler 17, request
 * 102), "Upload" sends the file with uploadCvForm, replacing [selectedCvForm] when one is set. The
 * reply goes to the host activity's MyCvPresenter view (onCVFormUploaded).
 */
class AddCvDialogFragment : DialogFragment() {

    /**
     * Static and shared across instances, so a value left from an earlier show still prefills the
     * name and still sends its id.
     */
    companion object {
        /** The CV form already on the CV (null for none); set before showing. */
        @JvmField
        var selectedCvForm: CVFormVO? = null
    }

    /**
     * Assigned in onCreateView; onActivityResult writes the picked name into it.
     */
    private lateinit var fileNameText: TextView
    /**
     * Null until a file is picked; the upload refuses to run while it is null.
     */
    private var fileUri: Uri? = null
    /**
     * Display name of the picked file. Its extension also supplies the file type.
     */
    private var fileName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_add_cv, container, false)
        // Back presses and outside taps do not close it; only a dismiss call does.
        isCancelable = false
        fileNameText = view.findViewById(R.id.tv_cv_name)
        // Shows the existing form's name, but fileUri stays null, so an upload still needs a fresh
        // pick.
        selectedCvForm?.let { fileNameText.text = it.name }
        view.findViewById<View>(R.id.btn_choose_file).setOnClickListener(ClickHandler(this, 17))
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(ClickHandler2(22, this))
        view.findViewById<View>(R.id.btn_upload).setOnClickListener(ScreenClickListener(23, this))
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Any other request code, a cancelled picker or a missing Uri keeps the previous choice
        // unchanged.
        if (requestCode != 102 || resultCode != Activity.RESULT_OK || uri == null) return
        fileUri = uri
        // Asks the provider for DISPLAY_NAME and takes the first row. A null cursor, an empty
        // cursor or a null name falls back to the Uri's last path segment, or to an empty string.
        fileName = requireContext().contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
        fileNameText.text = fileName
    }

    /** Sends the chosen file; without one it asks for a file. */
    fun onButtonClicked() {
        val uri = fileUri
        if (uri == null) {
            Toast.makeText(requireContext(), R.string.str_pls_choose_file, Toast.LENGTH_SHORT).show()
            return
        }
        val resolver = requireContext().contentResolver
        // Reads the whole file into memory at once. Null means the resolver returned no stream.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
        // An empty file is treated as unreadable too, so nothing empty is sent.
        if (bytes == null || bytes.isEmpty()) {
            Toast.makeText(requireContext(), R.string.str_cv_file_unreadable, Toast.LENGTH_SHORT).show()
            return
        }
        // Takes the text after the last dot, so "cv.pdf" gives "pdf". A name without a dot falls
        // back to the extension mapped from the provider's MIME type, or to empty when neither is
        // known.
        val fileType = fileName.substringAfterLast('.', "").ifEmpty {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri)).orEmpty()
        }
        // NO_WRAP keeps the Base64 text on one line. cvFormId is an empty string when no form was
        // set.
        val request = CVFormUploadRequest(
            cvForm = Base64.encodeToString(bytes, Base64.NO_WRAP),
            cvFormId = selectedCvForm?.id?.toString() ?: "",
            cvFormName = fileName,
            fileType = fileType
        )
        // Scoped to the activity, so the presenter outlives this dialog and receives the reply
        // after dismiss.
        val presenter = ViewModelProvider(requireActivity())[MyCvPresenter::class.java]
        ApiClient.getService().uploadCvForm(request).enqueue(CVFormUploadCallback(presenter))
        // Dismissed right after enqueueing; success or failure is reported only through the
        // presenter.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Transparent background and full width, with the height fitted to the content.
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
