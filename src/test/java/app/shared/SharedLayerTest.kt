package app.shared

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.delegates.ItemDelegate
import app.holders.PanelListViewHolder
import app.priority.AlertDialogBuilder
import app.ui.binding.TextItemBinding
import app.utils.DateFormatter
import com.solsavan.ojfm.model.SelectedProficiencyVO
import com.solsavan.ojfm.model.SelectedSkillAndProfVO
import com.solsavan.ojfm.model.SelectedSkillVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import views.ViewUtils
import java.util.Calendar

/**
 * The shared layer: the date helper, the bundle helper, a row click reaching its delegate through
 * the click dispatcher, and the app's alert.
 */
@RunWith(RobolectricTestRunner::class)
class SharedLayerTest {

    @Test
    fun datesRoundTripBetweenTheFormsAndThePicker() {
        val formatter = DateFormatter(0)
        assertEquals("05 Mar 2024", formatter.format(2024, Calendar.MARCH, 5))
        val parsed = formatter.parse("05 Mar 2024")!!
        assertEquals(2024, parsed.get(Calendar.YEAR))
        assertEquals(Calendar.MARCH, parsed.get(Calendar.MONTH))
        assertEquals(5, parsed.get(Calendar.DAY_OF_MONTH))
        assertEquals(Calendar.MARCH, DateFormatter().parse("05 March 2024")!!.get(Calendar.MONTH))
        assertNull(formatter.parse(""))
    }

    @Test
    fun bundleOfKeepsEachValue() {
        val bundle = ViewUtils.bundleOf("id" to 7, "name" to "Yangon")
        assertEquals(7, bundle.getInt("id"))
        assertEquals("Yangon", bundle.getString("name"))
    }

    @Test
    fun aSkillRowTapReachesTheDelegate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = ConstraintLayout(activity)
        val text = AppCompatTextView(activity)
        root.addView(text)
        val picked = ArrayList<Any>()
        val delegate = object : ItemDelegate {
            override fun onSkillSelected(vo: SelectedSkillVO) { picked.add(vo) }
            override fun onProficiencySelected(vo: SelectedProficiencyVO) { picked.add(vo) }
            override fun onSkillAndProfSelected(vo: SelectedSkillAndProfVO) { picked.add(vo) }
        }
        val skill = SelectedSkillVO().apply { id = 1; skill = "Java" }
        val holder = PanelListViewHolder(TextItemBinding(root, text, 1), delegate, 1)
        holder.bind(skill)
        assertEquals("Java", text.text.toString())
        root.performClick()
        assertEquals(listOf<Any>(skill), picked)
    }

    @Test
    fun theAlertShowsItsTitleAndMessage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val builder = AlertDialogBuilder(activity)
        builder.show("Error", "Please Check You Internet Connection")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(true, dialog.isShowing)
        assertEquals("Error", builder.binding!!.tvTitle.text.toString())
        assertEquals("Please Check You Internet Connection", builder.binding!!.tvMessage.text.toString())
        builder.binding!!.btnOk.performClick()
        assertEquals(false, dialog.isShowing)
    }
}
