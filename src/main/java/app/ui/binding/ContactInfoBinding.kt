package app.ui.binding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/**
 * item_contact_job_post: a contact of a job post (name, phone, Viber, email) with edit
 * ([nameRow], tv_item_edit) and delete ([actionRow], tv_item_delete).
 */
class ContactInfoBinding(
    @JvmField val root: ConstraintLayout,
    guideline5: Guideline,
    @JvmField val nameText: TextView,
    @JvmField val emailText: TextView,
    @JvmField val actionRow: AppCompatTextView,
    @JvmField val nameRow: AppCompatTextView,
    @JvmField val phoneText: TextView,
    @JvmField val viberText: TextView,
)
