/*
 * Shows a card dialog with one row per language, each with a check mark. The host is kept as
 * MainActivity when the fragment attaches. The view is then inflated and bound, and initView reads
 * the stored language to show one check mark and sets a listener on each row. The binding lives
 * from onCreateView until onDestroyView clears it.
 */
package app.dialogs

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.core.content.ContextCompat
import app.listeners.ClickActionListener
import app.listeners.ClickHandler3
import app.ui.binding.LanguageDialogBinding
import views.ViewUtils
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.MainActivity

/**
 * The language dialog (drawer, first start): English or Myanmar, with a check mark on the language in
 * use ("@Jfm@Loc@lization", "language_key"). A tap on the other row hands the choice to [mActivity].
 */
class LanguageDialogFragment : DialogFragment() {

    private var binding: LanguageDialogBinding? = null
    lateinit var mActivity: MainActivity
    private lateinit var rootView: View

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host other than MainActivity makes this cast throw. initView relies on mActivity,
        // which is set here because onAttach runs before onCreateView.
        mActivity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        rootView = inflater.inflate(R.layout.dialog_language, container, false)
        binding = bindViews(rootView)
        initView()
        return rootView
    }

    /** Looks up the dialog's views and throws if one of them is missing. */
    private fun bindViews(view: View): LanguageDialogBinding {
        // viewId always holds the lookup in progress, so the error names the first view that is
        // missing.
        var viewId = R.id.iv_english_check
        run {
            val ivEnglishCheck = ViewUtils.findChildViewById<AppCompatImageView>(view, viewId) ?: return@run
            viewId = R.id.iv_myanmar_check
            val ivMyanmarCheck = ViewUtils.findChildViewById<AppCompatImageView>(view, viewId) ?: return@run
            return LanguageDialogBinding(view as CardView, ivEnglishCheck, ivMyanmarCheck)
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
                ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            )
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no views are held after destruction; any binding!! use after
        // this throws.
        binding = null
        super.onDestroyView()
    }

    private fun initView() {

        // Inside apply, this is the binding, so the row listeners receive both the binding and
        // this fragment.
        binding!!.apply {

            // Without a stored value the default "my" is used, so only an exact "en" counts as
            // English; any other code shows the Myanmar check.
            val english = mActivity.getSharedPreferences("@Jfm@Loc@lization", Context.MODE_PRIVATE)
                .getString("language_key", "my") == "en"
            ivEnglishCheck.visibility = if (english) View.VISIBLE else View.GONE
            ivMyanmarCheck.visibility = if (english) View.GONE else View.VISIBLE

            // The rows are the check marks' parents.
            (ivMyanmarCheck.parent as View).setOnClickListener(ClickHandler3(8, this, this@LanguageDialogFragment))

            (ivEnglishCheck.parent as View).setOnClickListener(ClickActionListener(10, this, this@LanguageDialogFragment))
        }
    }
}
