package app.stubs.backend

import java.time.OffsetDateTime

/*
 * The home's service updates in the local back end (stand-in for the app's back end, remote.api.CampaignApi): seed
 * "serviceUpdates", each of a zone, with the lines and stops it touches by their seed ids.
 */

/**
 * GET common/api/v1/campaign/events/serviceUpdates?zoneId=: the zone's updates that have not ended by now, the earliest
 * first, each with its lines (ROUTE: short name, long name, colour) and stops (STOP) as the seed names them.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.serviceUpdates(zoneId: String?): LocalBackend.Answer {
    val now = OffsetDateTime.now()
    val lines = (seed["lines"] as List<Map<String, Any?>>).associateBy { it["id"] }
    val stops = (seed["stops"] as List<Map<String, Any?>>).associateBy { it["id"] }
    val updates = (seed["serviceUpdates"] as List<Map<String, Any?>>)
        .filter { it["zone"] == zoneId && (it["endDate"] as String?)?.let { end -> OffsetDateTime.parse(end).isAfter(now) } != false }
        .sortedBy { OffsetDateTime.parse(it["startDate"] as String) }
        .map { update ->
            val routes = (update["lineIds"] as List<String>).mapNotNull { lines[it] }.map { line ->
                mapOf("id" to line["id"], "name" to line["shortName"], "longName" to line["longName"], "color" to line["color"],
                    "serviceUpdateResourceType" to "ROUTE", "companyZoneId" to line["companyZoneId"])
            }
            val stopResources = (update["stopIds"] as List<String>).mapNotNull { stops[it] }.map { stop ->
                mapOf("id" to stop["id"], "name" to stop["name"], "longName" to stop["name"],
                    "serviceUpdateResourceType" to "STOP", "companyZoneId" to stop["companyZoneId"])
            }
            update.filterKeys { it in setOf("title", "message", "startDate", "endDate", "allDay") } + ("resources" to routes + stopResources)
        }
    return LocalBackend.Answer(200, updates)
}
