/*
 * An event that carries a company zone id and two coordinates as named text parameters, and prints
 * them through the default toString of each field.
 */
package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate

data class OdPrebookConfirm(
    val companyZoneId: CompanyZoneId,
    val from: Coordinate,
    val to: Coordinate
) : Tracker.Event(
    "od_prebook_confirm",
    arrayOf(
        Tracker.EventParameter("company_zone_id", companyZoneId.value),
        Tracker.EventParameter("from", "${from.lat},${from.lon}"),
        Tracker.EventParameter("to", "${to.lat},${to.lon}")
    )
) {
    override fun toString() = "Confirm(companyZoneId=$companyZoneId, from=$from, to=$to)"
}
