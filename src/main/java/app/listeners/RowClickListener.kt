package app.listeners

import android.content.Context
import android.view.View
import app.delegates.AboutDelegate
import app.delegates.AgencyPaymentListener
import app.delegates.AgencyPhoneDelegate
import app.delegates.BlackBoxDelegate
import app.delegates.WorkExpDelegate
import app.delegates.ItemDelegate
import app.delegates.JobDelegate
import app.delegates.KnowledgeDelegate
import app.delegates.MyJobDelegate
import app.holders.ItemViewHolder
import app.holders.WorkExpViewHolder
import com.solsavan.ojfm.activities.CompanyInformationActivity
import com.solsavan.ojfm.model.AgencyPhoneVO
import com.solsavan.ojfm.model.CompanyBlackBoxVO
import com.solsavan.ojfm.model.JobVO
import com.solsavan.ojfm.model.KnowledgeVO
import com.solsavan.ojfm.model.MyJobsVO
import com.solsavan.ojfm.model.RecommendCompanyVO
import com.solsavan.ojfm.model.SelectedSkillAndProfVO
import com.solsavan.ojfm.model.TopJobVO
import com.solsavan.ojfm.model.WorkExpVO

/**
 * The row clicks of the holders that are not routed through ClickActionListener: [action] selects
 * the branch, [owner] is the holder (a Context for 15) and [data] the row's model.
 */
class RowClickListener(val action: Int, val owner: Any?, val data: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // job row, secondary button: the company's about popup
            8 -> ((owner as ItemViewHolder).delegate as JobDelegate).onAboutCompany(data as JobVO)
            // phone row, message view: remove the phone
            9 -> ((owner as WorkExpViewHolder).delegate as AgencyPaymentListener).onPhoneRemoved(data as String)
            // company black-box card: open its post
            10 -> ((owner as ItemViewHolder).delegate as BlackBoxDelegate).openPost(data as CompanyBlackBoxVO)
            // knowledge row
            12 -> ((owner as ItemViewHolder).delegate as KnowledgeDelegate).onKnowledgeClicked(data as KnowledgeVO)
            // my job row, secondary button: delete it
            13 -> ((owner as ItemViewHolder).delegate as MyJobDelegate).onDeleteMyJob(data as MyJobsVO)
            // agency phone row
            14 -> ((owner as ItemViewHolder).delegate as AgencyPhoneDelegate).onPhoneAction(data as AgencyPhoneVO)
            // recommended company: its information page
            15 -> {
                val context = owner as Context
                val company = data as RecommendCompanyVO
                context.startActivity(CompanyInformationActivity.newIntent(context, company.customerId))
            }
            // chosen skill and proficiency, remove icon
            17 -> ((owner as ItemViewHolder).delegate as ItemDelegate).onSkillAndProfSelected(data as SelectedSkillAndProfVO)
            // top job row, secondary button: the company's about popup
            19 -> ((owner as ItemViewHolder).delegate as AboutDelegate).onAboutCompanyClicked(data as TopJobVO)
            // work experience row, edit
            20 -> ((owner as WorkExpViewHolder).delegate as WorkExpDelegate).onWorkExpClicked(data as WorkExpVO)
        }
    }
}
