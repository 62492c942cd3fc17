package app.ui.binding

import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * item_my_job: a job the company posted, with edit ([primaryButton], btn_edit) and delete
 * ([secondaryButton], btn_delete; the adapter passes it first). The text fields follow the job-card
 * ids (see CvItemBinding): [title] is tv_job_category, [company] tv_job_company, [state]
 * tv_job_location, [salary] tv_job_salary, [type] tv_job_time and [category] tv_job_type.
 */
class MyJobItemBinding(
    @JvmField val root: MaterialCardView,
    @JvmField val secondaryButton: MaterialButton,
    @JvmField val primaryButton: MaterialButton,
    @JvmField val title: AppCompatTextView,
    @JvmField val company: AppCompatTextView,
    @JvmField val state: AppCompatTextView,
    @JvmField val salary: AppCompatTextView,
    @JvmField val type: AppCompatTextView,
    @JvmField val category: AppCompatTextView,
)
