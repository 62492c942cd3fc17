/*
 * Lets code in the bindings package use CvItemBinding under this name.
 */
package bindings

typealias ItemAgencyJobBinding = app.ui.binding.CvItemBinding
