/*
 * Event "vtc_company_confirm". Its toString gives the short label "Confirm".
 */
package app.tracking.events

data object VtcCompanyConfirm: Tracker.Event("vtc_company_confirm") {
    override fun toString() = "Confirm"
}
