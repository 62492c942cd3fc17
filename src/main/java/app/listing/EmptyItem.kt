package app.listing

/**
 * A row of the experience list of a posted-by profile; its holder shows no field of it.
 */
class EmptyItem
