/*
 * Wraps a phone-number row; inflate looks up its three text views by id under the new root.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solsavan.ojfm.R

/** item_phone: a phone number with its edit (call) and delete (message) actions. */
class ItemPhoneBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val phone: AppCompatTextView,
    @JvmField val call: AppCompatTextView,
    @JvmField val message: AppCompatTextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: RecyclerView): ItemPhoneBinding {
            // attachToRoot is false because the RecyclerView adds item views itself; parent only
            // supplies layout params.
            val root = inflater.inflate(R.layout.item_phone, parent, false)
            // Arguments are matched by position, and phone, call and message share one type, so
            // swapping two ids here would still compile.
            return ItemPhoneBinding(
                root as ConstraintLayout,
                requireView(root, R.id.tv_phone),
                requireView(root, R.id.tv_call),
                requireView(root, R.id.tv_message),
            )
        }
    }
}
