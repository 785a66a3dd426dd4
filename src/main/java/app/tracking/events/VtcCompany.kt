/*
 * Extended event that passes one positional key and prints as "Company".
 */
package app.tracking.events

data object VtcCompany : Tracker.ExtendedEvent("vtc_company") {
    override fun toString() = "Company"
}
