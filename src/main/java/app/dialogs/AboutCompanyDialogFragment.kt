/*
 * Shows a company's title, description and image in a card dialog. The dialog cannot be cancelled;
 * its close button dismisses it. All three values come from companion fields, which callers must
 * set before the dialog builds its view. onCreateView finds each required child view, wraps them
 * in the binding, fills in the text and starts the image load. onStart then widens the window to
 * full width over a transparent background.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.AboutCompanyBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

class AboutCompanyDialogFragment : DialogFragment() {

    /**
     * Set only in onCreateView. Reading binding before that throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    private lateinit var _binding: AboutCompanyBinding
    private val binding get() = _binding
    private var rootView: View? = null


    /**
     * Every instance shares these fields, and they are read only when the view is created. They
     * must be set before show, and they keep their values for later dialogs until something
     * overwrites them.
     */
    companion object {
        @JvmField
        var description = ""
        var title = ""
        var imageUrl = ""
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_about_company, container, false)
        // Each lookup throws a NullPointerException naming the resource if the layout lacks that
        // id. A layout change therefore fails when the dialog is created, not later on first use.
        val btnDialogClose = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_dialog_close)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_dialog_close))
        val ivCompany = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_company)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_company))
        val lblCompanyAbout = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_company_about)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lbl_company_about))
        val lblDialogAboutCompany = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_dialog_about_company)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lbl_dialog_about_company))
        val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.scrollView))
        val tvCompanyAbout = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_company_about)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_company_about))
        // The layout's root must be a CardView, or this cast throws ClassCastException.
        _binding = AboutCompanyBinding(
            view as CardView, btnDialogClose, ivCompany, lblCompanyAbout, lblDialogAboutCompany, scrollView, tvCompanyAbout
        )
        rootView = view
        // Back presses and taps outside the card do not close the dialog, so btnClose's listener
        // is the way this code dismisses it.
        isCancelable = false

        // Glide ties the request to the root view's lifecycle and shows the placeholder drawable
        // until the image at imageUrl has loaded.
        Glide.with(binding.root)
            .load(imageUrl)
            .placeholder(R.drawable.ojfm_logo)
            .into(binding.ivCompany)
        binding.lblDialogAboutCompany.text = title
        binding.tvCompanyAbout.text = description

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        return rootView as View
    }


    /**
     * The window exists by onStart, so its size and background are set here rather than in
     * onCreateView.
     */
    override fun onStart() {
        super.onStart()
        //Make the fragment width similar to the parent view
        dialog?.apply {
            this.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            // Full parent width with height fitted to content. The transparent background set
            // above lets the card's own shape show instead of the default dialog frame.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


}
