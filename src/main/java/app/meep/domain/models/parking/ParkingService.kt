/*
 * Describes a parking facility as one immutable, Serializable value: its amenity and access flags,
 * booking subtype, optional vehicle limits and optional fares. A sample instance built from the
 * shared sample fare sits beside it. The sample derives its per-day and per-hour prices by copying
 * that fare with a different type.
 */
package app.meep.domain.models.parking

import app.meep.domain.models.Fare
import app.meep.domain.models.fakeFare

import java.io.Serializable

/**
 * The data class supplies equality, hashCode and copy over all 26 properties. None has a default,
 * so every construction site must pass each one. Nothing ties alwaysOpen to open or onePass to
 * multiPass, so callers read each flag on its own.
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

/**
 * Sample parking service for previews and fixtures: every service flag on except one-pass and the locker and assistance
 * extras, one fare per price (per day and per hour as such).
 */
val fakeParkingService = ParkingService(
    acceptsCreditCard = true,
    acceptsMotorcycles = true,
    alwaysOpen = true,
    cashierFloor = 1,
    freeSpotsIndicators = true,
    freeWifi = true,
    guarded = true,
    handicapAccess = true,
    hasElectricCharger = true,
    hasElevator = true,
    hasWC = true,
    multiPass = true,
    mustLeaveKeys = true,
    onePass = false,
    open = true,
    priceFee = fakeFare,
    pricePerDayParking = fakeFare.copy(type = Fare.Type.PER_DAY),
    pricePerHourParking = fakeFare.copy(type = Fare.Type.PER_HOUR),
    vehicleMaxHeight = 300.0,
    vehicleMaxLength = 500.0,
    parkingSubType = ParkingSubType.UNKNOWN,
    closedCircuit = false,
    emergencyAssistance = false,
    individualLockers = false,
    logisticLockers = false,
    portablePhoneCharger = false,
)
