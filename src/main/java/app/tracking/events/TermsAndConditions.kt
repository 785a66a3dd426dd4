/*
 * Singleton event marker_tac, whose toString returns the label TermsAndConditions.
 */
package app.tracking.events

data object TermsAndConditions : Tracker.Event("marker_tac") {
    override fun toString(): String {
        return "TermsAndConditions"
    }
}
