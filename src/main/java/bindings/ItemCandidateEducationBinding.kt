/*
 * Lets code in the bindings package use CandidateEducationItemBinding under this name.
 */
package bindings

typealias ItemCandidateEducationBinding = app.ui.binding.CandidateEducationItemBinding
