/*
 * Defines the two routes of the route-lines flow and carries zone ids through the route string.
 * buildPath joins the ids with commas into the {czIds} slot, so [a, b] becomes
 * "calnobex/a,b/route-lines". A null or empty list becomes "none", and parseZoneIds turns the
 * argument back into a list.
 */
package routelines

import androidx.navigation.NavBackStackEntry
import app.meep.domain.models.companyZone.CompanyZoneId

sealed class CalnobexDestination(val route: String) {

    data object RouteLinesCalnobex : CalnobexDestination(
        route = "calnobex"
    )

    data object RouteLines : CalnobexDestination(
        route = "calnobex/{czIds}/route-lines"
    ) {
        fun buildPath(czIds: List<CompanyZoneId>?): String {
            val safeZones = czIds.takeUnless { it.isNullOrEmpty() }
            // "none" stands for a path without a zone filter
            val idsParam = safeZones?.joinToString(separator = ",", transform = ZoneIdToStringMapper) ?: "none"
            return route.replace("{czIds}", idsParam)
        }
    }

    object ZoneIdsParser {
        fun parseZoneIds(backStackEntry: NavBackStackEntry?): List<CompanyZoneId>? {
            val raw = backStackEntry?.arguments?.getString("czIds")
            // Gives null both for "none" and for a missing entry or argument.
            val parts = if (raw == "none") null else raw?.split(",")
            return parts?.map { CompanyZoneId(it) }
        }
    }
}
