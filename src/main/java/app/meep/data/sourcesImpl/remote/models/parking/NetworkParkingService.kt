/*
 * Describes a parking facility's amenities, opening state, vehicle size limits and prices as they
 * arrive in JSON from the remote API. Every field is nullable, so a key that is missing or null
 * parses to null and does not fail. Prices reuse the fare price model.
 */
package app.meep.data.sourcesImpl.remote.models.parking

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds the adapter for this class, which reads each JSON key by its
 * property name.
 */
@JsonClass(generateAdapter = true)
data class NetworkParkingService(
    val acceptsCreditCard: Boolean?,
    val acceptsMotorcycles: Boolean?,
    val alwaysOpen: Boolean?,
    val cashierFloor: Int?,
    val freeSpotsIndicators: Boolean?,
    val freeWifi: Boolean?,
    val guarded: Boolean?,
    val handicapAccess: Boolean?,
    val hasElectricCharger: Boolean?,
    val hasElevator: Boolean?,
    val hasWC: Boolean?,
    val multiPass: Boolean?,
    val mustLeaveKeys: Boolean?,
    val onePass: Boolean?,
    val open: Boolean?,
    val priceFee: NetworkFarePrice?,
    val pricePerDayParking: NetworkFarePrice?,
    val pricePerHourParking: NetworkFarePrice?,
    val vehicleMaxHeight: Double?,
    val vehicleMaxLength: Double?,
    val closedCircuit: Boolean?,
    val emergencyAssistance: Boolean?,
    val individualLockers: Boolean?,
    val logisticLockers: Boolean?,
    val portablePhoneCharger: Boolean?
)
