package interfaces

/**
 * The host of the edit-profile dialog (the dialog reports through its view model, not through this).
 */
interface ProfileListener
