/*
 * Turns a resource payload deserialized by Moshi, with every field nullable, into two domain
 * shapes. toStopResource is lenient and fills in defaults for missing values. toStopRoutes is
 * strict and returns null unless the required fields and a matching company zone are present. The
 * two extension functions only read the data class, so they can be called in any order.
 */
package app.meep.data.sourcesImpl.remote.models.resources

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.fare.NetworkPriceByIntervals
import app.meep.data.sourcesImpl.remote.models.parking.NetworkInnerResource
import app.meep.data.sourcesImpl.remote.models.parking.NetworkParkingSchedule
import app.meep.data.sourcesImpl.remote.models.parking.NetworkParkingService
import app.meep.data.sourcesImpl.remote.models.plug.NetworkPlugService
import app.meep.data.sourcesImpl.remote.models.transit.NetworkRoute
import com.squareup.moshi.JsonClass
import app.meep.data.sourcesImpl.remote.models.transit.toRoute
import app.meep.data.sourcesImpl.remote.models.alerts.toLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.toStopAndRouteLocalizedAlert
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.resource.StopResource
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.StopRoutes

/**
 * The generated adapter sets any absent JSON key to null instead of failing; the mappings below
 * treat y as latitude and x as longitude.
 */
@JsonClass(generateAdapter = true)
data class NetworkMeepResource(
    val allowDropoff: Boolean?,
    val availableResources: Int?,
    val batteryLevel: Int?,
    val bikesAvailable: Int?,
    val city: String?,
    val clusterPointCount: Int?,
    val code: String?,
    val companyZoneId: String?,
    val description: String?,
    val externalResourcesImagesUrls: List<String>?,
    val helmets: Int?,
    val id: String?,
    val licencePlate: String?,
    val localizedAlerts: List<NetworkLocalizedAlert>?,
    val lockTypes: List<String>?,
    val model: String?,
    val name: String?,
    val parkingService: NetworkParkingService?,
    val plugService: NetworkPlugService?,
    val priceByInterval: NetworkPriceByIntervals?,
    val pricePerMinuteDriving: Double?,
    val range: Int?,
    val realTimeData: Boolean?,
    val resourceImageId: String?,
    val resourceSubType: String?,
    val resourceType: String?,
    val resourceUrl: String?,
    val resources: List<NetworkInnerResource>?,
    val resourcesImagesUrls: List<String>?,
    val routes: List<NetworkRoute>?,
    val schedules: List<NetworkParkingSchedule>?,
    val seats: Int?,
    val spacesAvailable: Int?,
    val station: Boolean?,
    val stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>?,
    val x: Double?,
    val y: Double?
)

/**
 * Never rejects input: a missing y or x becomes 0.0, and a missing zone id still produces a
 * CompanyZoneId.
 */
fun NetworkMeepResource.toStopResource() = StopResource(
    id = id,
    name = name,
    city = city,
    companyZoneId = CompanyZoneId(companyZoneId ?: ""),
    code = code,
    lat = y ?: 0.0,
    lon = x ?: 0.0,
)

/**
 * Resolves the stop's zone from elvaNix and passes the same list to each route's toRoute.
 */
fun NetworkMeepResource.toStopRoutes(elvaNix: List<CompanyZone>): StopRoutes? =
    try {
        // requireNotNull throws IllegalArgumentException when id, name, y or x is null, so a stop
        // missing any of them makes the function return null.
        val stop = Stop(
            id = requireNotNull(id),
            name = requireNotNull(name),
            stopNumber = code,
            companyZoneId = CompanyZoneId(companyZoneId ?: ""),
            lat = requireNotNull(y),
            lon = requireNotNull(x),
            localizedAlerts = localizedAlerts?.map { it.toLocalizedAlert() }.orEmpty(),
            stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts?.mapNotNull { it.toStopAndRouteLocalizedAlert() }.orEmpty()
        )
        // If no zone's id value equals companyZoneId, which includes a null companyZoneId, this
        // throws and the result is null.
        val companyZone = requireNotNull(elvaNix.firstOrNull { it.id.value == companyZoneId })

        StopRoutes(
            stop,
            companyZone.icons,
            routes.orEmpty().map { it.toRoute(elvaNix) }
        )
    } catch (e: IllegalArgumentException) {
        // Also catches IllegalArgumentException thrown inside the alert or route mappers; other
        // exception types propagate to the caller.
        null
    }
