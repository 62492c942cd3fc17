package app.ui.binding

import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView

/** item_candidates: a job seeker in the candidate list. */
class ItemCandidatesBinding(
    @JvmField val root: MaterialCardView,
    @JvmField val btnView: MaterialButton,
    @JvmField val ivJobSeeker: CircleImageView,
    @JvmField val tvExperience: AppCompatTextView,
    @JvmField val tvJobSeekerName: AppCompatTextView,
    @JvmField val tvPreferJob: AppCompatTextView,
    @JvmField val tvState: AppCompatTextView,
    @JvmField val tvTownship: AppCompatTextView,
)
