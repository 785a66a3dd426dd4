/*
 * Singleton event with a fixed key whose toString gives the short label "Consent".
 */
package app.tracking.events

data object MenuConsent : Tracker.Event("menu_consent") {
    override fun toString() = "Consent"
}
