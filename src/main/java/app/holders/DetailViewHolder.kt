/*
 * Binds one of three row layouts, each tied to one constructor: a knowledge comment with the
 * creator's avatar, a personal detail text line, or a subscription history entry with an optional
 * action button. The constructor fixes viewType and keeps the binding as Any, and bind casts both
 * the binding and the data by that type. Any type other than 0 and 1 falls into the subscription
 * branch.
 */
package app.holders

import android.view.View
import app.dialogs.ActionClickListener
import app.ui.binding.AddPhoneNumberDialogBinding
import app.ui.binding.SubscriptionHistoryBinding
import app.ui.binding.TextItemBinding
import com.bumptech.glide.Glide
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.KnowLedgeCommentVO
import com.solsavan.ojfm.model.MyCVPersonalDetailVO
import com.solsavan.ojfm.model.SubscriptionHistoryVO
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Binds a knowledge comment (type 0), a personal detail line (type 1)
 * or a subscription history entry (type 2).
 */
class DetailViewHolder : BaseViewHolder<Any> {

    companion object {
        const val TYPE_DETAIL = 0
    }

    private val binding: Any
    private val viewType: Int

    constructor(binding: AddPhoneNumberDialogBinding) : super(binding.root) {
        this.viewType = TYPE_DETAIL
        this.binding = binding
    }

    constructor(binding: TextItemBinding) : super(binding.root) {
        this.viewType = 1
        this.binding = binding
    }

    constructor(binding: SubscriptionHistoryBinding) : super(binding.root) {
        this.viewType = 2
        this.binding = binding
    }


    override fun bind(data: Any) {

        when (viewType) {
            TYPE_DETAIL -> {
                val detailVO: KnowLedgeCommentVO = data as KnowLedgeCommentVO
                with(binding as AddPhoneNumberDialogBinding) {
                    // Glide loads the avatar asynchronously and shows ic_logo until it arrives;
                    // headerView must be a CircleImageView in this layout or the cast throws.
                    Glide.with(root.context)
                            .load(detailVO.commentCreatorImage)
                            .placeholder(R.drawable.ic_logo)
                            .into(headerView as CircleImageView)
                    tvMessage.text = detailVO.createdTime
                    tvHint.text = detailVO.comment
                    tvTitle.text = detailVO.commentCreatorName
                }
            }

            1 -> {
                val textVO: MyCVPersonalDetailVO = data as MyCVPersonalDetailVO
                with(binding as TextItemBinding) {
                    textView.text = textVO.text
                }
            }

            else -> {

                val historyVO = data as SubscriptionHistoryVO
                with(binding as SubscriptionHistoryBinding) {
                    jobCategoryText.text = historyVO.jobCategory
                    // For planName A and description B this shows A (B); a null part prints as
                    // null in the string template.
                    planNameText.text = "${historyVO.planName} (${historyVO.description})"
                    memberFeesText.text = historyVO.memberFees
                    paymentMethodText.text = historyVO.paymentMethodName
                    createdTimeText.text = historyVO.createdTimeUI
                    expiredTimeText.text = historyVO.expiredTimeUI
                    paymentStatusText.text = historyVO.paymentStatusDesc

                    // the button is only shown for status 2 with a QR path
                    if (null != historyVO.status && historyVO.status == 2
                            && !historyVO.qrPath.isNullOrEmpty())
                        // Example: status 2 with a null or empty qrPath hides the button, as does
                        // any other status even with a QR path.
                        button.visibility = View.VISIBLE
                    else
                        button.visibility = View.GONE


                    // Inside with, this is the SubscriptionHistoryBinding, so the listener
                    // receives the binding rather than the holder; it is set even when the button
                    // is GONE, and a GONE view takes no clicks.
                    button.setOnClickListener(ActionClickListener(11, this, historyVO))

                }
            }

        }
    }


    override fun onClick(v: View?) {

    }


}
