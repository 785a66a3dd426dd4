/*
 * Singleton event with no parameters. Its toString gives a short label instead of the object name.
 */
package app.tracking.events

data object SignUpDataTermsConditions : Tracker.Event(
    name = "sign_up_data_terms_conditions"
) {
    override fun toString(): String = "TermsAndConditions"
}
