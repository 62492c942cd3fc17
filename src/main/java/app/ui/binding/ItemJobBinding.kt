/*
 * Makes ItemJobBinding another name for CvItemBinding, so both names mean one type.
 */
package app.ui.binding

typealias ItemJobBinding = CvItemBinding
