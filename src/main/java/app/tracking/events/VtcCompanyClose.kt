/*
 * Event "vtc_company_close". Its toString gives the short label "Close".
 */
package app.tracking.events

data object VtcCompanyClose: Tracker.Event("vtc_company_close") {
    override fun toString() = "Close"
}
