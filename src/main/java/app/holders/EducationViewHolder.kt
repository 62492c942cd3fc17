/*
 * Binds an education entry in the education item layout: school name or fallback name, degree and
 * graduation year, plus edit and delete actions wired to listeners that receive this holder and
 * the entry. Action visibility is set twice per bind, and the readOnly check comes last, so it
 * decides what the user sees.
 */
package app.holders

import android.view.View
import app.dialogs.ActionClickListener
import app.listeners.ClickHandler3
import app.ui.binding.CandidateEducationItemBinding
import app.delegates.EducationCallback
import com.solsavan.ojfm.model.EducationVO

class EducationViewHolder(private val binding: CandidateEducationItemBinding, private var showActions: Boolean, var delegate: EducationCallback, private  val readOnly: Boolean) : BaseViewHolder<Any>(binding.root) {

    companion object {
        const val TYPE_EDUCATION = 0
    }

    override fun bind(data: Any) {
        // Data must be an EducationVO, or the cast throws ClassCastException.
        val education: EducationVO = data as EducationVO

        with(binding) {
            // fall back to the name when there is no school name
            if (!education.schoolName.isNullOrEmpty()) {
                contentText.text = education.schoolName
            } else {
                contentText.text = education.name
            }
            nameText.text = education.degreeName
            labelDate.text = education.yearOfGraduation

            if (showActions) {
                deleteText.visibility = View.VISIBLE
                editText.visibility = View.VISIBLE
            } else {
                deleteText.visibility = View.GONE
                editText.visibility = View.GONE
            }

            editText.setOnClickListener(ActionClickListener(6, this@EducationViewHolder, education))
            deleteText.setOnClickListener(ClickHandler3(12, this@EducationViewHolder, education))

            // Because this runs after the showActions branch, it overrides it: readOnly true hides
            // both actions with INVISIBLE, which keeps their space, and false shows them even when
            // showActions is false.
            if (readOnly) {
                editText.visibility = View.INVISIBLE
                deleteText.visibility = View.INVISIBLE
            } else {
                editText.visibility = View.VISIBLE
                deleteText.visibility = View.VISIBLE
            }


        }
    }


    override fun onClick(v: View?) {

    }

}
