/*
 * Defines a Tracker.Event that carries one company zone id as its parameter; two events are equal
 * exactly when their CompanyZoneId values are equal.
 */
package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId

/**
 * companyZoneId.value is passed twice to EventParameters.create, first and last, with a camelCase
 * and a snake_case key name between.
 */
class SelectionPriceInfo(val companyZoneId: CompanyZoneId) : Tracker.Event(
        name = "vtc_company_selection_price_info",
        parameters = arrayOf(EventParameters.create(
                companyZoneId.value,
                "companyZoneId",
                "company_zone_id",
                companyZoneId.value
        ))
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionPriceInfo) return false

        if (companyZoneId != other.companyZoneId) return false

        return true
    }

    override fun hashCode(): Int {
        return companyZoneId.hashCode()
    }

    override fun toString(): String {
        return "SelectionPriceInfo(companyZoneId=$companyZoneId)"
    }

}
