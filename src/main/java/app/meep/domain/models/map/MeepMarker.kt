/*
 * Models a map marker as either a single point with its display data or a cluster carrying colours
 * and a point count, both tied to a company zone. Every marker compares equal to another by
 * coordinates alone.
 */
package app.meep.domain.models.map

import app.meep.domain.models.HexColor
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.coordinate.Coordinate

/**
 * Represents either a single [Item] or a [Cluster] of markers
 */
sealed class MeepMarker {
    abstract val position: Coordinate
    abstract val companyZone: CompanyZone

    data class Cluster(
        override val position: Coordinate,
        val clusterColor: HexColor,
        val clusterFontColor: HexColor,
        val clusterPointCount: Int,
        override val companyZone: CompanyZone,
    ) : MeepMarker()

    data class Item(
        val id: String,
        val companyZoneId: String,
        val name: String,
        override val position: Coordinate,
        val isFavourite: Boolean,
        val markerFontColor: HexColor,
        val iconUrl: String,
        val selectedIconUrl: String,
        val text: String?,
        override val companyZone: CompanyZone,
    ) : MeepMarker()
    /**
     * Declared final, so neither data class generates its own equals. A Cluster and an Item at the
     * same lat and lon therefore compare equal, and all other fields are ignored.
     */
    final override fun equals(other: Any?): Boolean {
        if (other !is MeepMarker) {
            return false
        }
        return this.position.lat == other.position.lat && this.position.lon == other.position.lon
    }

    final override fun hashCode(): Int {
        return this.position.hashCode()
    }
}
