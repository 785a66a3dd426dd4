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

/**
 * Moshi generates the JSON adapter for this class at build time, so reflection is never used to
 * read it. Every property is nullable, so a key that is absent or null in the payload becomes null
 * here rather than failing the parse. Property names must match the JSON keys exactly, since no
 * field carries a name annotation. Coordinates arrive as x and y doubles, and resources nests
 * inner entries of the same kind of resource.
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
