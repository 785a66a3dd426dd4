/*
 * Event built from a list of zone ids and a list of trip types; both lists are flattened into
 * comma-joined parameter values once, when the superclass constructor runs.
 */
package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.search.SearchResultType

data class PlannerResultSelect(
    val companyZoneIds: List<CompanyZoneId>,
    val tripTypes: List<SearchResultType>,
) : Tracker.Event(
    "planner_result_select",
    arrayOf(
        Tracker.EventParameter("company_zone_ids", companyZoneIds.joinToString(",") { it.value }),
        Tracker.EventParameter("trip_type", tripTypes.joinToString(",") { it.name }),
    ),
) {
    override fun toString(): String {
        return "ResultSelect(companyZoneIds=$companyZoneIds, tripTypes=$tripTypes)"
    }
}
