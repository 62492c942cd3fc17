/*
 * Lets code in the bindings package use CompanyItemBinding under this name.
 */
package bindings

typealias ItemWhiteboardCompanyBinding = app.ui.binding.CompanyItemBinding
