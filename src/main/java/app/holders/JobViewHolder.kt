/*
 * Binds one of four list row layouts, each tied to one constructor that also takes a matching
 * delegate: a job card, a contact card, a notification and a company card. The constructor fixes
 * viewType and keeps binding and delegate untyped, and bind casts both binding and data by that
 * type, so each adapter must pass data matching the layout it created. Clicks are handled by
 * listener objects built on every bind from a numeric action code, usually this holder, and the
 * bound item.
 */
package app.holders

import android.os.Build
import android.text.Html
import android.view.View
import app.delegates.WBCompanyDelegate
import app.delegates.JobDelegate
import app.delegates.ContactDelegate
import app.delegates.NotificationCallback
import app.dialogs.ContactClickHandler
import app.listeners.ClickActionListener
import app.listeners.HtmlUtils
import app.listeners.ClickHandler3
import app.ui.binding.CompanyItemBinding
import app.ui.binding.ContactInfoBinding
import app.ui.binding.CvItemBinding
import app.ui.binding.ItemNotificationBinding
import com.bumptech.glide.Glide
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.ContactInfoVO
import com.solsavan.ojfm.model.JobVO
import com.solsavan.ojfm.model.NotificationItemVO
import com.solsavan.ojfm.model.WBCompanyVO

/**
 * Binds a job (type 0), a contact (type 1), a notification (type 2)
 * or a company (type 3).
 */
class JobViewHolder : BaseViewHolder<Any> {


    /**
     * Holds whichever delegate the constructor received; typed Any? so code reading it must cast
     * to the expected delegate type.
     */
    var delegate: Any? = null
    private val binding: Any
    private val viewType: Int

    constructor(binding: CvItemBinding, delegate: JobDelegate) : super(binding.root) {
        this.viewType = TYPE_JOB
        this.binding = binding
        this.delegate = delegate
    }

    constructor(binding: CompanyItemBinding, delegate: WBCompanyDelegate) : super(binding.root) {
        this.viewType = 3
        this.binding = binding
        this.delegate = delegate
    }

    constructor(binding: ContactInfoBinding, delegate: ContactDelegate) : super(binding.root) {
        this.viewType = 1
        this.binding = binding
        this.delegate = delegate
    }

    constructor(binding: ItemNotificationBinding, delegate: NotificationCallback) : super(binding.root) {
        this.viewType = 2
        this.binding = binding
        this.delegate = delegate
    }


    /**
     * Every branch casts data to the item type for its viewType; data of another type throws
     * ClassCastException.
     */
    override fun bind(data: Any) {

        when (viewType) {
            TYPE_JOB -> {
                val jobVO: JobVO = data as JobVO
                // Each bind sets every text and replaces the listeners, so a recycled view shows
                // nothing from its previous row.
                with(binding as CvItemBinding) {
                    subtitleText.text = jobVO.name
                    statusText.text = jobVO.stateName
                    detailText.text = jobVO.salaryDesc
                    noteText.text = jobVO.jobTypeName
                    dateText.text = jobVO.companyName
                    footerText.text = jobVO.jobCategoryName
                    amountText.text = jobVO.toDate


                    // Title and button get separate listener classes and action codes, both
                    // carrying this holder and the job.
                    titleText.setOnClickListener(ClickHandler3(11, this@JobViewHolder, jobVO))
                    button.setOnClickListener(ClickActionListener(15, this@JobViewHolder, jobVO))
                }
            }
            1 -> {
                val contactInfoVO: ContactInfoVO = data as ContactInfoVO
                with(binding as ContactInfoBinding) {
                    nameText.text = contactInfoVO.name
                    phoneText.text = contactInfoVO.phone
                    viberText.text = contactInfoVO.viber
                    emailText.text = contactInfoVO.email

                    // The check reads the view after setting it, so a null viber leaves empty text
                    // and hides the row; visibility is reset both ways because views are recycled.
                    if (viberText.text.toString().isEmpty())
                        viberText.visibility = View.GONE
                    else
                        viberText.visibility = View.VISIBLE

                    if (emailText.text.toString().isEmpty())
                        emailText.visibility = View.GONE
                    else
                        emailText.visibility = View.VISIBLE

                    phoneText.setOnClickListener(ContactInfoClickListener(contactInfoVO, 1))
                    viberText.setOnClickListener(ContactClickHandler(4, contactInfoVO))
                    emailText.setOnClickListener(ContactClickListener(contactInfoVO, 1))
                    // The whole-row areas carry this holder and the contact, while the field
                    // listeners above receive only the contact and a number.
                    nameRow.setOnClickListener(ClickHandler3(13, this@JobViewHolder, contactInfoVO))
                    actionRow.setOnClickListener(ClickActionListener(16, this@JobViewHolder, contactInfoVO))
                }
            }
            2 -> {
                val textVO: NotificationItemVO = data as NotificationItemVO
                with(binding as ItemNotificationBinding) {
                    // Android N and later go through HtmlUtils.htmlToSpanned; older versions call
                    // the single-argument Html.fromHtml.
                    notiTitle.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HtmlUtils.htmlToSpanned(textVO.title.toString())
                    } else {
                        Html.fromHtml(textVO.title.toString())
                    }

                    sentDateText.text = textVO.sentDate

                    notiDesc.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HtmlUtils.htmlToSpanned(textVO.description.toString())
                    } else {
                        Html.fromHtml(textVO.description.toString())
                    }

                    // Glide.with(root) ties the request to the view, and centerCrop fills
                    // imageView by cropping the image to its bounds.
                    Glide.with(root)
                        .load(textVO.image)
                        .centerCrop()
                        .into(imageView)


                    root.setOnClickListener(ClickActionListener(18, this@JobViewHolder, textVO))


                }
            }
            else -> {
                // Every viewType other than 0 to 2 lands here as a company card.
                val textVO: WBCompanyVO = data as WBCompanyVO
                with(binding as CompanyItemBinding) {
                    nameText.text = textVO.name
                    advantagesText.text = textVO.advantages
                    messageShortText.text = textVO.messageShort

                    // A non-empty registration number shows the company label. Otherwise the
                    // employee's NRC number is shown under the NRC label.
                    if (!textVO.registrationNoForCompany.isNullOrEmpty()) {
                        registrationNoText.text = textVO.registrationNoForCompany
                        // The label text comes from string resources, so it follows the device
                        // language.
                        registrationLabel.text = root.context.getString(R.string.lbl_company_registration_number)
                    } else {
                        registrationNoText.text = textVO.nRCNoForEmployee
                        registrationLabel.text = root.context.getString(R.string.lbl_nrc_card_number)
                    }

                    Glide.with(root)
                        .load(textVO.image)
                        .centerCrop()
                        .into(imageView)

                    // The detail button and the whole row carry different action codes and
                    // listener classes for the same company.
                    detailButton.setOnClickListener(ClickHandler3(21, this@JobViewHolder, textVO))
                    root.setOnClickListener(ClickActionListener(22, this@JobViewHolder, textVO))

                }
            }
        }
    }


    override fun onClick(v: View?) {

    }


    companion object {
        const val TYPE_JOB = 0
    }

}
