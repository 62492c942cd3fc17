/*
 * Creates BlankViewHolder rows by inflating item_experience and checking, in a fixed order, that
 * six required child views exist. It wraps five of them and the root in a
 * CandidateEducationItemBinding, then hands the holder editable and the WorkExpDelegate. As soon
 * as one lookup returns null, the chain stops and a NullPointerException names that view's
 * resource.
 */
package app.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import views.ViewLookup
import app.ui.binding.CandidateEducationItemBinding
import com.solsavan.ojfm.R
import app.delegates.WorkExpDelegate
import app.holders.BlankViewHolder
import app.listing.EmptyItem

class ExperienceHolderFactory(val delegate : WorkExpDelegate) : BaseListAdapter<BlankViewHolder, EmptyItem>() {

    lateinit var binding : CandidateEducationItemBinding
    /**
     * This is fixed at false and passed to every holder, and nothing in the class can change it.
     */
    val editable = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the returned holder's view itself;
        // parent still supplies the layout params. Each call inflates a fresh view.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_experience, parent, false)
        // Id of the first required view that is missing
        var missingId = R.id.lbl_candidate_education_date
        // Before each lookup, missingId is set to the id about to be checked. For example, if the
        // date label and date text are found but tv_candidate_education_name is not, missingId
        // holds that id when control falls through to the throw.
        val dateLabel = ViewLookup.findChildView(view, R.id.lbl_candidate_education_date) as AppCompatTextView?
        if (dateLabel != null) {
            missingId = R.id.tv_candidate_education_date
            // The date text view only has to exist; it is not among the views handed to the
            // binding.
            if ((ViewLookup.findChildView(view, R.id.tv_candidate_education_date) as AppCompatTextView?) != null) {
                missingId = R.id.tv_candidate_education_name
                val educationName = ViewLookup.findChildView(view, R.id.tv_candidate_education_name) as AppCompatTextView?
                if (educationName != null) {
                    missingId = R.id.tv_item_candidate_education
                    val candidateEducation = ViewLookup.findChildView(view, R.id.tv_item_candidate_education) as AppCompatTextView?
                    if (candidateEducation != null) {
                        missingId = R.id.tv_item_delete
                        val deleteItem = ViewLookup.findChildView(view, R.id.tv_item_delete) as AppCompatTextView?
                        if (deleteItem != null) {
                            missingId = R.id.tv_item_edit
                            val editItem = ViewLookup.findChildView(view, R.id.tv_item_edit) as AppCompatTextView?
                            if (editItem != null) {
                                // This cast needs item_experience's top view to be a
                                // ConstraintLayout, otherwise a ClassCastException is thrown
                                // instead. The binding field keeps only the latest row.
                                binding = CandidateEducationItemBinding(view as ConstraintLayout, dateLabel, educationName,
                                    candidateEducation, deleteItem, editItem, 1)
                                return BlankViewHolder(binding, editable, delegate)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns missingId into
        // its package:type/entry name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
