/*
 * Singleton event with no parameters. Its toString gives a short label instead of the object name.
 */
package app.tracking.events

data object VtcCompanyBack : Tracker.Event(
    name = "vtc_company_back"
) {
    override fun toString(): String = "Back"
}
