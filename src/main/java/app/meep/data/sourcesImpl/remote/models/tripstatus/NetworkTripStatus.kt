/*
 * Holds the status of one trip as a remote JSON payload decodes it, with a Moshi adapter generated
 * at build time. It nests the fare, reservation, resource, driver and trip plan models alongside
 * pickup and dropoff coordinates and times. The time fields are OffsetDateTime, and Moshi has no
 * built-in adapter for that type.
 */
package app.meep.data.sourcesImpl.remote.models.tripstatus

import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkReserve
import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import app.meep.data.sourcesImpl.remote.models.resources.NetworkMeepResource
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkTripPlanResult
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * With the generated adapter, a missing `active` key becomes false, but an explicit JSON null for
 * it throws. Any other absent key decodes to null.
 */
@JsonClass(generateAdapter = true)
data class NetworkTripStatus(
    val active: Boolean = false,
    val co2eq: Double?,
    val code: String?,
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
