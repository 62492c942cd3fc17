/*
 * Creates row holders for a list whose row layout depends on the kind given at construction, and
 * ignores viewType. Kind 0 inflates a comment layout, checks its five required children one after
 * another and wraps them in an AddPhoneNumberDialogBinding for a DetailViewHolder. Any other kind
 * inflates an ItemAddJobSalaryBinding for a ContactViewHolder. Binding items to rows is left to
 * BaseListAdapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.holders.BaseViewHolder
import app.holders.ContactViewHolder
import app.holders.DetailViewHolder
import app.ui.binding.ItemAddJobSalaryBinding
import app.ui.binding.AddPhoneNumberDialogBinding
import views.ViewLookup
import com.solsavan.ojfm.R
import de.hdodenhof.circleimageview.CircleImageView

class CommentAdapter(
    private val kind: Int
) : BaseListAdapter<Any, Any>() {

    /**
     * Each inflateHolder call overwrites this, so it only refers to the latest row's binding.
     */
    private lateinit var binding: Any

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateHolder(parent)
    }

    fun inflateHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        when (kind) {
            0 -> {
                // Inflates with attachToRoot false because RecyclerView attaches row views itself;
                // the parent still supplies the layout params.
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_knowledge_comment, viewGroup, false)
                // Id of the child being looked up, reported if it is missing
                var missingId = R.id.iv_comment
                // Each lookup runs only after the previous one found its view, and missingId is
                // moved forward before each lookup, so the exception names the first child that is
                // absent.
                val commentImage = ViewLookup.findChildView(view, R.id.iv_comment) as CircleImageView?
                if (commentImage != null) {
                    missingId = R.id.tv_comment_date
                    val dateText = ViewLookup.findChildView(view, R.id.tv_comment_date) as AppCompatTextView?
                    if (dateText != null) {
                        missingId = R.id.tv_comment_desc
                        val descText = ViewLookup.findChildView(view, R.id.tv_comment_desc) as AppCompatTextView?
                        if (descText != null) {
                            missingId = R.id.tv_comment_title
                            val titleText = ViewLookup.findChildView(view, R.id.tv_comment_title) as AppCompatTextView?
                            if (titleText != null) {
                                missingId = R.id.vw_comment
                                val commentView: View? = ViewLookup.findChildView(view, R.id.vw_comment)
                                if (commentView != null) {
                                    // The root of this layout has to be a ConstraintLayout; any
                                    // other root makes this cast throw.
                                    val layout = view as ConstraintLayout
                                    binding = AddPhoneNumberDialogBinding(
                                        layout,
                                        commentImage,
                                        dateText,
                                        descText,
                                        titleText,
                                        commentView,
                                        2
                                    )
                                    return DetailViewHolder(binding as AddPhoneNumberDialogBinding)
                                }
                            }
                        }
                    }
                }
                // Reached when any of the five lookups returned null. getResourceName turns the
                // int id into its readable resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                // The parent is cast to RecyclerView, which holds when RecyclerView itself calls
                // onCreateViewHolder.
                binding = ItemAddJobSalaryBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup as RecyclerView
                )
                return ContactViewHolder(binding as ItemAddJobSalaryBinding)
            }
        }
    }

}
