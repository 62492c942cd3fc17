/*
 * Lets spinner code use the CV list-item binding under another name.
 */
package spinner

typealias SpinnerItemBinding = app.ui.binding.CvListItemBinding
