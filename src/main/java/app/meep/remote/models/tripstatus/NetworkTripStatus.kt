/*
 * Holds one trip-status response as Moshi decodes it from JSON: pickup and dropoff coordinates,
 * time windows and ETAs, price, driver, reserve and plan, each in its own network model. Nearly
 * every field is nullable, so callers must handle absent data.
 */
package app.meep.remote.models.tripstatus

import app.meep.remote.models.NetworkFarePrice
import app.meep.remote.models.NetworkMeepResource
import app.meep.remote.models.booking.reserve.NetworkReserve
import app.meep.remote.models.tripplan.NetworkTripPlanResult
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Moshi's generated adapter sets active to false when the key is missing. The OffsetDateTime
 * fields decode only if the Moshi instance has a java.time adapter registered, since Moshi ships
 * none.
 */
@JsonClass(generateAdapter = true)
data class NetworkTripStatus(
    val active: Boolean = false,
    val co2eq: Double?,
    val companyZoneId: String?,
    val distance: Double?,
    val driver: NetworkDriver?,
    val dropoffLat: Double?,
    val dropoffLon: Double?,
    val dropoffTime: OffsetDateTime?,
    val earliestDropoffTime: OffsetDateTime?,
    val earliestPickupTime: OffsetDateTime?,
    val estimatedDropoffEta: Int?,
    val estimatedPickupEta: Int?,
    val estimatedDropoffTime: OffsetDateTime?,
    val estimatedPickupTime: OffsetDateTime?,
    val latestDropoffTime: OffsetDateTime?,
    val latestPickupTime: OffsetDateTime?,
    val pickupLat: Double?,
    val pickupLon: Double?,
    val pickupTime: OffsetDateTime?,
    val price: NetworkFarePrice?,
    val providerStatusId: String?,
    val reserve: NetworkReserve?,
    val reserveToken: String?,
    val resource: NetworkMeepResource?,
    val status: String?,
    val statusMessage: String?,
    val tripPlan: NetworkTripPlanResult?
)
