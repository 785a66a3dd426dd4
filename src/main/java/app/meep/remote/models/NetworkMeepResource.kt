package app.meep.remote.models

import app.meep.remote.models.alerts.NetworkLocalizedAlert
import app.meep.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import app.meep.remote.models.parking.NetworkParkingResource
import app.meep.remote.models.parking.NetworkParkingService
import app.meep.remote.models.plug.NetworkPlugService
import com.squareup.moshi.JsonClass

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
