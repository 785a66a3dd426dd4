/*
 * Supplies a fixed sample NetworkParkingService and maps network parking data to the domain
 * ParkingService. The mapping turns each missing Boolean into false, converts the price objects
 * with toFare, keeps the nullable numbers as they are, and resolves the sub type string to a
 * ParkingSubType. The JvmName sets the JVM class name under which these top-level functions are
 * seen from Java.
 */
@file:JvmName("NetworkParkingServiceKt")

package app.meep.data.sourcesImpl.remote.models.parking

import app.meep.data.sourcesImpl.remote.models.fare.getNetworkFare
import app.meep.data.sourcesImpl.remote.models.fare.toFare
import app.meep.domain.models.parking.ParkingService
import app.meep.domain.models.parking.ParkingSubType

/**
 * Built once when this file's top-level properties are initialised. Every call to
 * getFakeNetworkParkingService then returns this same instance.
 */
private val fakeNetworkParkingService: NetworkParkingService =
    run {
        // One fare is the base for all three prices. The per-day and per-hour copies differ from
        // it only in farePriceType.
        val networkFare = getNetworkFare()
        NetworkParkingService(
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
            priceFee = networkFare,
            pricePerDayParking = networkFare.copy(farePriceType = "PER_DAY"),
            pricePerHourParking = networkFare.copy(farePriceType = "PER_HOUR"),
            vehicleMaxHeight = 300.0,
            vehicleMaxLength = 500.0,
            closedCircuit = false,
            emergencyAssistance = false,
            individualLockers = false,
            logisticLockers = false,
            portablePhoneCharger = false,
        )
    }

fun getFakeNetworkParkingService(): NetworkParkingService {
    return fakeNetworkParkingService
}

/**
 * resourceSubType comes from the caller, not from the service itself, so the same service can be
 * mapped with different sub types.
 */
fun NetworkParkingService.toParkingService(resourceSubType: String?): ParkingService {
    // Missing or unrecognised sub types fall back to UNKNOWN
    val subType =
        resourceSubType?.run {
            // valueOf matches the exact constant name, case included, and throws
            // IllegalArgumentException for any other string. The catch turns that into null, so
            // the elvis operator picks UNKNOWN.
            try {
                ParkingSubType.valueOf(this)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: ParkingSubType.UNKNOWN
    // Each Boolean defaults to false, so a missing flag and an explicit false map to the same
    // value. cashierFloor and the two vehicle sizes stay nullable, and a price is converted only
    // when it is present.
    return ParkingService(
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
        priceFee = priceFee?.toFare(),
        pricePerDayParking = pricePerDayParking?.toFare(),
        pricePerHourParking = pricePerHourParking?.toFare(),
        vehicleMaxHeight = vehicleMaxHeight,
        vehicleMaxLength = vehicleMaxLength,
        closedCircuit = closedCircuit ?: false,
        emergencyAssistance = emergencyAssistance ?: false,
        individualLockers = individualLockers ?: false,
        logisticLockers = logisticLockers ?: false,
        portablePhoneCharger = portablePhoneCharger ?: false,
        parkingSubType = subType,
    )
}
