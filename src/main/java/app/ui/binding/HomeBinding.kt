package app.ui.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout

/** fragment_home: header pager, job categories, top jobs, about us, recommended companies, knowledge. */
class HomeBinding(
    @JvmField val root: NestedScrollView,
    @JvmField val btnSeeKnowledge: MaterialButton,
    @JvmField val cvKnowledge: MaterialCardView,
    @JvmField val ivKnowledge: AppCompatImageView,
    @JvmField val lblAboutUs: AppCompatTextView,
    @JvmField val lblKnowledge: AppCompatTextView,
    @JvmField val lblKnowledgeDesc: AppCompatTextView,
    @JvmField val pagerHeader: ViewPager2,
    @JvmField val rvAbout: RecyclerView,
    @JvmField val rvJobCategory: RecyclerView,
    @JvmField val rvRecommendCompany: RecyclerView,
    @JvmField val rvTopJob: RecyclerView,
    @JvmField val tabIndicator: TabLayout,
    @JvmField val tvFindMoreJobs: AppCompatTextView,
)
