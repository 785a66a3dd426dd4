@file:JvmName("NetworkParkingServiceKt")

package app.meep.remote.models.parking

import app.meep.domain.models.parking.ParkingService
import app.meep.domain.models.parking.ParkingSubType
import app.meep.remote.models.toDomain

/**
 * resourceSubType comes from the caller, not from the network object. Because null booleans turn
 * into false, the domain model cannot tell "absent" apart from "false".
 */
fun NetworkParkingService.toParkingService(resourceSubType: String?): ParkingService =
    ParkingService(
        acceptsCreditCard = acceptsCreditCard ?: false,
        acceptsMotorcycles = acceptsMotorcycles ?: false,
        alwaysOpen = alwaysOpen ?: false,
        cashierFloor = cashierFloor,
        freeSpotsIndicators = freeSpotsIndicators ?: false,
        freeWifi = freeWifi ?: false,
        guarded = guarded ?: false,
        handicapAccess = handicapAccess ?: false,
        hasElectricCharger = hasElectricCharger ?: false,
        hasElevator = hasElevator ?: false,
        hasWC = hasWC ?: false,
        multiPass = multiPass ?: false,
        mustLeaveKeys = mustLeaveKeys ?: false,
        onePass = onePass ?: false,
        open = open ?: false,
        pricePerDayParking = pricePerDayParking?.toDomain(),
        pricePerHourParking = pricePerHourParking?.toDomain(),
        vehicleMaxHeight = vehicleMaxHeight,
        vehicleMaxLength = vehicleMaxLength,
        // Missing or unrecognised sub types fall back to UNKNOWN
        resourceSubType =
            resourceSubType?.let {
                try {
                    // enumValueOf needs the exact constant name, including case. A name that does
                    // not match throws, is turned into null, and then falls back to UNKNOWN. A
                    // null input skips let entirely and gives UNKNOWN too.
                    enumValueOf<ParkingSubType>(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: ParkingSubType.UNKNOWN,
        closedCircuit = closedCircuit ?: false,
        emergencyAssistance = emergencyAssistance ?: false,
        individualLockers = individualLockers ?: false,
        logisticLockers = logisticLockers ?: false,
        portablePhoneCharger = portablePhoneCharger ?: false,
    )
