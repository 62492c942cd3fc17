package app.delegates

import com.solsavan.ojfm.model.AboutVO
import com.solsavan.ojfm.model.TopJobVO

/**
 * The home screen's rows: an "about" card and the top jobs (open the job, or the company's about popup).
 */
interface AboutDelegate {
    fun onAboutClicked(vo: AboutVO)
    fun onJobClicked(vo: TopJobVO)
    fun onAboutCompanyClicked(vo: TopJobVO)
}
