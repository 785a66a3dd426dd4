/*
 * Maps a JSON-decoded resource record into two domain shapes. toStopResource always builds a
 * StopResource and fills in defaults for absent data. toStopRoutes builds a Stop together with its
 * company zone's icons and converted routes, or returns null when required data is absent. Both
 * functions take y as latitude and x as longitude.
 */
package app.meep.remote.models

import app.meep.remote.models.alerts.NetworkLocalizedAlert
import app.meep.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import app.meep.remote.models.parking.NetworkParkingResource
import app.meep.remote.models.parking.NetworkParkingService
import app.meep.remote.models.plug.NetworkPlugService
import com.squareup.moshi.JsonClass
import app.meep.domain.models.Icon
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.resource.StopResource
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.StopRoutes

/**
 * Every property is nullable, so the generated adapter accepts records that leave keys out; the
 * mapping functions below do the checking.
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
    val model: String?,
    val name: String?,
    val parkingService: NetworkParkingService?,
    val plugService: NetworkPlugService?,
    val pricePerMinuteDriving: Double?,
    val range: Int?,
    val realTimeData: Boolean?,
    val resourceImageId: String?,
    val resourceSubType: String?,
    val resourceType: String?,
    val resourceUrl: String?,
    val resources: List<NetworkParkingResource>?,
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
 * This never fails: a missing x or y becomes 0.0, so a record with no position maps to lat 0, lng
 * 0, and routes are left null.
 */
fun app.meep.remote.models.NetworkMeepResource.toStopResource(): StopResource =
    app.meep.domain.models.resource.StopResource(
        id = id,
        companyZoneId = CompanyZoneId(companyZoneId ?: ""),
        name = name,
        city = city,
        code = code,
        lat = y ?: 0.0,
        lng = x ?: 0.0,
        routes = null
    )

/**
 * Requires id, name, x and y. Any of them being null throws IllegalArgumentException, which is
 * caught below. A missing or unknown companyZoneId also fails requireNotNull, so it gives null too.
 */
fun NetworkMeepResource.toStopRoutes(elvaNix: List<CompanyZone>): StopRoutes? = try {

    // aliases, amenities and xid have no matching field in the record, so they get empty or null
    // values.
    val stopEntity = Stop(
        id = requireNotNull(id),
        name = requireNotNull(name),
        code = code,
        companyZoneId = CompanyZoneId(companyZoneId ?: ""),
        lat = requireNotNull(y),
        lng = requireNotNull(x),
        aliases = emptyList(),
        amenities = emptyList(),
        xid = null
    )

    // The zone is found by comparing its string id with the raw companyZoneId; if ids repeat, the
    // first match supplies the icons.
    val companyZone = requireNotNull(elvaNix.firstOrNull { it.id.id == companyZoneId })
    val icons: List<Icon> = companyZone.icons

    // A null routes list gives no routes. Each route is converted with the same zone list, and an
    // IllegalArgumentException from any route drops the whole result, not just that route.
    val routeEntities = routes.orEmpty()
        .map { networkRoute -> networkRoute.toDomain(elvaNix) }

    StopRoutes(stopEntity, icons, routeEntities)
} catch (error: IllegalArgumentException) {
    // we do not have all the required properties, return null!
    null
}
