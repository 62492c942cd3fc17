package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView

/**
 * A category card, from item_job_category (job category with its job and CV counts) or from
 * item_subscribed_category (a category the user subscribed to). Each constructor fills the fields
 * of its own layout; the other layout's fields stay unset and throw when read.
 */
class JobCategoryItemBinding private constructor(@JvmField val root: MaterialCardView) {
    lateinit var card: MaterialCardView
    lateinit var imageView: AppCompatImageView
    lateinit var subscribedIcon: AppCompatImageView
    lateinit var cvCountText: AppCompatTextView
    lateinit var nameText: AppCompatTextView
    lateinit var activeJobsText: AppCompatTextView

    lateinit var tvSubscribedCategory: AppCompatTextView
    lateinit var tvSubscribedExpTime: AppCompatTextView
    lateinit var tvSubscribedLastTime: AppCompatTextView

    /** item_job_category. */
    constructor(
        root: MaterialCardView,
        card: MaterialCardView,
        ivJobCategory: AppCompatImageView,
        ivMember: AppCompatImageView,
        tvCvCount: AppCompatTextView,
        tvJobCategory: AppCompatTextView,
        tvJobCount: AppCompatTextView,
    ) : this(root) {
        this.card = card
        imageView = ivJobCategory
        subscribedIcon = ivMember
        cvCountText = tvCvCount
        nameText = tvJobCategory
        activeJobsText = tvJobCount
    }

    /** item_subscribed_category. */
    constructor(
        root: MaterialCardView,
        lblSubscribedLastTime: AppCompatTextView,
        tvSubscribedCategory: AppCompatTextView,
        tvSubscribedExpTime: AppCompatTextView,
        tvSubscribedLastTime: AppCompatTextView,
        vwCategory: View,
        vwLastTime: View,
    ) : this(root) {
        this.tvSubscribedCategory = tvSubscribedCategory
        this.tvSubscribedExpTime = tvSubscribedExpTime
        this.tvSubscribedLastTime = tvSubscribedLastTime
    }
}
