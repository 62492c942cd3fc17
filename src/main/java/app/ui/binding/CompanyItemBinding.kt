/*
 * Serves two unrelated layouts through one class. The private primary constructor stores only the
 * root card, and each public secondary constructor sets the lateinit fields of its own layout.
 * Both take nine arguments and overload resolution picks by type: the whiteboard row starts with a
 * MaterialCardView and a CircleImageView, the skill dialog with three text views and a plain
 * CardView. Reading a field of the other layout throws UninitializedPropertyAccessException.
 */
package app.ui.binding

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * One binding for item_whiteboard_company (a company recommended on the white board) and
 * dialog_new_skill (pick skills with their proficiency). Each constructor fills the fields of its
 * own layout; the others stay unset and throw when read.
 */
class CompanyItemBinding private constructor(@JvmField val root: CardView) {
    /**
     * Whiteboard row fields, set only by the first secondary constructor.
     */
    lateinit var imageView: CircleImageView
    lateinit var registrationLabel: AppCompatTextView
    lateinit var advantagesText: AppCompatTextView
    lateinit var registrationNoText: AppCompatTextView
    lateinit var messageShortText: AppCompatTextView
    lateinit var detailButton: AppCompatTextView
    lateinit var nameText: AppCompatTextView

    /**
     * Skill dialog fields, set only by the second secondary constructor.
     */
    lateinit var rvProficiency: RecyclerView
    lateinit var rvSelectedSkillAndProf: RecyclerView
    lateinit var rvSkill: RecyclerView
    lateinit var btnCancel: MaterialButton
    lateinit var btnSave: MaterialButton

    /** item_whiteboard_company; "see more" is [detailButton]. */
    constructor(
        root: MaterialCardView,
        ivProfile: CircleImageView,
        lblCompanyRegistrationNumber: AppCompatTextView,
        lblMessage: AppCompatTextView,
        tvAdvantages: AppCompatTextView,
        tvCompanyRegistrationNumber: AppCompatTextView,
        tvMessage: AppCompatTextView,
        tvSeeMore: AppCompatTextView,
        tvTitle: AppCompatTextView,
    ) : this(root) {
        // Parameter names map onto different field names: tvTitle becomes nameText, tvMessage
        // becomes messageShortText, and tvSeeMore becomes detailButton.
        imageView = ivProfile
        registrationLabel = lblCompanyRegistrationNumber
        advantagesText = tvAdvantages
        registrationNoText = tvCompanyRegistrationNumber
        messageShortText = tvMessage
        detailButton = tvSeeMore
        nameText = tvTitle
    }

    /** dialog_new_skill; the root comes fourth. */
    constructor(
        spProficiency: AppCompatTextView,
        tvDialogExperience: AppCompatTextView,
        tvSelectedSkill: AppCompatTextView,
        root: CardView,
        rvProficiency: RecyclerView,
        rvSelectedSkillAndProf: RecyclerView,
        rvSkill: RecyclerView,
        btnCancel: MaterialButton,
        btnSave: MaterialButton,
    ) : this(root) {
        // this. is required because each of these parameters shadows the field of the same name.
        this.rvProficiency = rvProficiency
        this.rvSelectedSkillAndProf = rvSelectedSkillAndProf
        this.rvSkill = rvSkill
        this.btnCancel = btnCancel
        this.btnSave = btnSave
    }
}
