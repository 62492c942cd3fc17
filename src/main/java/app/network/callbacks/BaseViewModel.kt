/*
 * Open ViewModel base that the holder classes here extend.
 */
package app.network.callbacks

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
