/*
 * Tracking event for an error between two coordinates in a company zone, sent as three text
 * parameters; equality and hashing rely on the equals and hashCode of CompanyZoneId and
 * Coordinate.
 */
package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate

/**
 * Each coordinate is sent as lat then lon, joined by a comma with no space; the zone is sent
 * through its value property.
 */
class OdErrorEvent(
    val companyZoneId: CompanyZoneId,
    val from: Coordinate,
    val to: Coordinate,
) : Tracker.SimpleEvent(
    name = "od_error",
    parameters = arrayOf(
        Tracker.EventParameter("company_zone_id", companyZoneId.value),
        Tracker.EventParameter("from", "${from.lat},${from.lon}"),
        Tracker.EventParameter("to", "${to.lat},${to.lon}"),
    ),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OdErrorEvent) return false

        if (companyZoneId != other.companyZoneId) return false
        if (from != other.from) return false
        if (to != other.to) return false

        return true
    }

    override fun hashCode(): Int {
        var result = companyZoneId.hashCode()
        result = result * 31 + from.hashCode()
        result = result * 31 + to.hashCode()
        return result
    }

    override fun toString() = "Error(companyZoneId=$companyZoneId, from=$from, to=$to)"
}
