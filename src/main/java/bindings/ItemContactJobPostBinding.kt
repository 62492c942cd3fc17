/*
 * Lets code in the bindings package use ContactInfoBinding under this name.
 */
package bindings

typealias ItemContactJobPostBinding = app.ui.binding.ContactInfoBinding
