/*
 * Tracker event that sends the raw value of a CompanyZoneId as "company_zone_id"; equality and
 * hashCode compare the whole CompanyZoneId object, so they rely on CompanyZoneId's own equals and
 * hashCode rather than on the sent value.
 */
package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId

public class MarkerOpenApp(
    public val companyZoneId: CompanyZoneId
) : Tracker.Event(
    name = "marker_open_app",
    parameters = arrayOf(
        Tracker.EventParameter("company_zone_id", companyZoneId.value)
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerOpenApp) return false
        return companyZoneId == other.companyZoneId
    }

    override fun hashCode(): Int = companyZoneId.hashCode()

    override fun toString(): String = "OpenApp(companyZoneId=$companyZoneId)"
}
