/*
 * Holds one router's metadata as a mutable record: ids, build time, center point, bounding-box
 * corners, polyline string, time zone, transit modes, service start and end strings, and bike and
 * park-and-ride flags.
 */
package app.meep.data.datasources.local.entities.routerInfo

import java.util.Date
import kotlin.jvm.Transient

/**
 * lastRefresh defaults to construction time, and its backing field is marked JVM transient. As a
 * constructor property, it still counts in the generated equals, hashCode and copy, so two
 * otherwise equal records refreshed at different times differ.
 */
data class RouterInfo (
    var id: String,
    var routerId: String,

    var buildTime: String,
    var centerLatitude: Double,
    var centerLongitude: Double,
    var hasBikePark: Boolean,
    var hasBikeSharing: Boolean,
    var hasParkRide: Boolean,
    var lowerLeftLatitude: Double,
    var lowerLeftLongitude: Double,
    var upperRightLatitude: Double,
    var upperRightLongitude: Double,
    var polyline : String,
    var timeZoneId: String,
    var transitModes: List<String?>,
    var transitServiceEnds: String,
    var transitServiceStarts: String,

    @Transient var lastRefresh: Date = Date()
)
