/*
 * Inflates the my CVs layout and binds by id its toolbar, a header row with status text and a
 * close button, the CV list, and the skills and upload buttons.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/** activity_my_cvs: the uploaded CV, with the upload and skills buttons. */
class ActivityMyCvsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val lyMyCvsHeader: LinearLayout,
    @JvmField val tvMyCvsStatus: AppCompatTextView,
    @JvmField val btnMyCvsClose: MaterialButton,
    @JvmField val rvMyCvs: RecyclerView,
    @JvmField val btnMyCvsSkills: MaterialButton,
    @JvmField val btnMyCvsUpload: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMyCvsBinding {
            // Detached inflation; the caller must attach root.
            val root = inflater.inflate(R.layout.activity_my_cvs, null, false)
            // lyMyCvsHeader is a LinearLayout like root, and all three buttons share a type, so
            // each requireView line must stay in constructor order to land in the right field.
            return ActivityMyCvsBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.ly_my_cvs_header),
                requireView(root, R.id.tv_my_cvs_status),
                requireView(root, R.id.btn_my_cvs_close),
                requireView(root, R.id.rv_my_cvs),
                requireView(root, R.id.btn_my_cvs_skills),
                requireView(root, R.id.btn_my_cvs_upload),
            )
        }
    }
}
