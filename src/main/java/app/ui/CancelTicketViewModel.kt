package app.ui

/** The legal link a user tapped in a terms text; the names are the tags the text gives its links. */
enum class CancelTicketViewModel { TERMS_AND_CONDITIONS, PRIVACY_POLICY }
