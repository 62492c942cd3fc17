package app.ui.binding

import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton

/** dialog_about_company: a company's logo and description. */
class AboutCompanyBinding(
    @JvmField val root: CardView,
    @JvmField val btnClose: MaterialButton,
    @JvmField val ivCompany: AppCompatImageView,
    lblCompanyAbout: AppCompatTextView,
    @JvmField val lblDialogAboutCompany: AppCompatTextView,
    scrollView: ScrollView,
    @JvmField val tvCompanyAbout: AppCompatTextView,
)
