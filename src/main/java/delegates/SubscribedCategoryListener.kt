package delegates

/**
 * The host of the subscribed-category list (rows have no action).
 */
interface SubscribedCategoryListener
