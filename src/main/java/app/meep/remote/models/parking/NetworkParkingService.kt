/*
 * Holds the facilities, opening flags, vehicle size limits and hourly and daily prices of a
 * parking service as decoded from JSON, with every property nullable so each one can be absent.
 */
package app.meep.remote.models.parking

import com.squareup.moshi.JsonClass
import app.meep.remote.models.NetworkFarePrice

/**
 * Moshi's code generator builds this class's JSON adapter at compile time. Because no property has
 * a default, a missing or null key decodes as null, and both price fields are read through the
 * adapter for NetworkFarePrice.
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
