/*
 * Inflates the box form layout and keeps its views, each found by id in the newly inflated root;
 * the toolbar arrives wrapped in its own binding.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/**
 * activity_box_form: a box entry to report or recommend: its photo, the form in [flBoxForm], the
 * terms and the submit button.
 */
class ActivityBoxFormBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val ivBoxPhoto: AppCompatImageView,
    @JvmField val btnBoxPhoto: MaterialButton,
    @JvmField val flBoxForm: FrameLayout,
    @JvmField val btnBoxTerms: MaterialButton,
    @JvmField val btnBoxSubmit: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityBoxFormBinding {
            // With no parent and no attach, the caller must place root itself, for example with
            // setContentView(binding.root).
            val root = inflater.inflate(R.layout.activity_box_form, null, false)
            // Arguments are positional and follow the constructor's order; the root cast throws
            // ClassCastException if the layout's top view isn't a LinearLayout.
            return ActivityBoxFormBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.iv_box_photo),
                requireView(root, R.id.btn_box_photo),
                requireView(root, R.id.fl_box_form),
                requireView(root, R.id.btn_box_terms),
                requireView(root, R.id.btn_box_submit),
            )
        }
    }
}
