package app.ui.binding

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * dialog_my_profile: the user's profile. The names do not match the widgets: [optionView] is the
 * photo card, [inputPrimary] the email, [inputSecondary] the name, [inputThird] the photo,
 * [titleText] the date of birth, and the spinners are [stateTag] gender, [inputFourth] marital
 * status, [inputFifth] state and [imageView] township. Callers pass them by name.
 */
class DialogFormBinding(
    @JvmField val root: CardView,
    @JvmField val btnSave: MaterialButton,
    @JvmField val btnCancel: MaterialButton,
    @JvmField val optionView: MaterialCardView,
    @JvmField val inputPrimary: AppCompatEditText,
    @JvmField val inputSecondary: AppCompatEditText,
    @JvmField val inputThird: CircleImageView,
    @JvmField val inputFourth: AppCompatSpinner,
    @JvmField val inputFifth: AppCompatSpinner,
    @JvmField val imageView: AppCompatSpinner,
    @JvmField val stateTag: AppCompatSpinner,
    @JvmField val titleText: AppCompatTextView,
)
