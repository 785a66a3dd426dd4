/*
 * Event "vtc_company_selection" that sends the chosen company zone's value as the
 * "company_zone_id" parameter.
 */
package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId

data class VtcCompanySelection(
    val companyZoneId: CompanyZoneId
): Tracker.Event(
    "vtc_company_selection",
    arrayOf(Tracker.EventParameter("company_zone_id", companyZoneId.value)),
) {
    /**
     * Prints the whole companyZoneId through its own toString, not only its value.
     */
    override fun toString() = "Selection(companyZoneId=$companyZoneId)"
}
