package app.meep.domain.models.parking

import app.meep.domain.models.Fare

import java.io.Serializable

/**
 * Serializable so a whole record can be passed intact, e.g. in a Bundle; Fare and ParkingSubType
 * must be Serializable too. Nullable prices, heights and cashier floor mean the value is unknown,
 * not zero.
 */
data class ParkingService(
    val acceptsCreditCard: Boolean,
    val acceptsMotorcycles: Boolean,
    val alwaysOpen: Boolean,
    val cashierFloor: Int?,
    val freeSpotsIndicators: Boolean,
    val freeWifi: Boolean,
    val guarded: Boolean,
    val handicapAccess: Boolean,
    val hasElectricCharger: Boolean,
    val hasElevator: Boolean,
    val hasWC: Boolean,
    val multiPass: Boolean,
    val mustLeaveKeys: Boolean,
    val onePass: Boolean,
    val open: Boolean,
    val priceFee: Fare?,
    val pricePerDayParking: Fare?,
    val pricePerHourParking: Fare?,
    val vehicleMaxHeight: Double?,
    val vehicleMaxLength: Double?,
    val parkingSubType: ParkingSubType,
    val closedCircuit: Boolean,
    val emergencyAssistance: Boolean,
    val individualLockers: Boolean,
    val logisticLockers: Boolean,
    val portablePhoneCharger: Boolean,
) : Serializable
