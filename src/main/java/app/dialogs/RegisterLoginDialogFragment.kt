package app.dialogs

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import app.compat.ContextCompatHelper
import app.listeners.TargetClickListener
import app.shared.AgencyItemBinding
import app.viewbinding.ViewBindingUtils
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.MainActivity

/**
 * Dialog offering the two language labels as click targets.
 */
class RegisterLoginDialogFragment : DialogFragment() {

    private var binding: AgencyItemBinding? = null
    private lateinit var rootView: View

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any host other than MainActivity throws ClassCastException here.
        val mainActivity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        rootView = inflater.inflate(R.layout.dialog_register_login, container, false)
        binding = bindViews(rootView)
        initView()
        return rootView
    }

    /** Looks up the dialog's views and throws if one of them is missing. */
    private fun bindViews(view: View): AgencyItemBinding {
        var viewId = R.id.lbl_english
        run {
            val lblEnglish = ViewBindingUtils.findChildViewById<AppCompatTextView>(view, viewId) ?: return@run
            viewId = R.id.lbl_myanmar
            val lblMyanmar = ViewBindingUtils.findChildViewById<AppCompatTextView>(view, viewId) ?: return@run
            viewId = R.id.lbl_title
            val lblTitle = ViewBindingUtils.findChildViewById<AppCompatTextView>(view, viewId) ?: return@run
            viewId = R.id.vw_title
            val vwTitle = ViewBindingUtils.findChildViewById<View>(view, viewId) ?: return@run
            // The root must be a CardView, or this cast throws.
            return AgencyItemBinding(view as CardView, lblEnglish, lblMyanmar, lblTitle, vwTitle)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window!!
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawable(
                ColorDrawable(ContextCompatHelper.getColor(requireContext(), android.R.color.transparent))
            )
        }
    }

    /**
     * The binding is cleared before super so its view references do not outlive the view. Any
     * later access through binding!! throws.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun initView() {

        // This is valid only between onCreateView and onDestroyView, while binding is set.
        binding!!.apply {

            lblMyanmar.setOnClickListener(TargetClickListener(23, this@RegisterLoginDialogFragment))

            lblEnglish.setOnClickListener(ActivityClickListener2(1, this@RegisterLoginDialogFragment))
        }
    }
}
