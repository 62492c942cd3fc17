package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R

/**
 * One binding for item_recommend_company (a recommended company's logo) and item_spinner_filter
 * (a spinner entry, see [inflate]). Each fills the fields of its own layout; the others stay unset
 * and throw when read.
 */
class CompanyBinding private constructor(@JvmField val root: ViewGroup) {
    lateinit var companyImage: ImageView
    lateinit var textView: AppCompatTextView

    /** item_recommend_company. */
    constructor(root: MaterialCardView, ivCompany: ImageView) : this(root) {
        companyImage = ivCompany
    }

    private constructor(root: LinearLayout, textView: AppCompatTextView) : this(root) {
        this.textView = textView
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CompanyBinding {
            val root = inflater.inflate(R.layout.item_spinner_filter, parent, false)
            return CompanyBinding(root as LinearLayout, requireView<AppCompatTextView>(root, R.id.tv_spinner))
        }
    }
}
