/*
 * Enumerates resource kinds and parses upper snake-case strings into them, with Unknown for
 * anything unrecognised.
 */
package app.meep.domain.models.companyZone

enum class ResourceType {
    Taxi,
    Car,
    ElectricCar,
    Motorcycle,
    Moped,
    Bicycle,
    ElectricBicycle,
    ElectricScooter,
    ElectricCarParkingSpace,
    Bus,
    Parking,
    ElectricScooterChargingPoint,
    TransitHub,
    TransitHubAirport,
    GeneralServicesLaas,
    Minivan,
    Van,
    Unknown,
}

/**
 * Matching is exact and case-sensitive: "TAXI" gives Taxi, but "taxi", " TAXI" or any unlisted
 * text falls to Unknown, so parsing never throws. Unknown has no branch of its own and is reached
 * only through else.
 */
fun String.toResourceType(): ResourceType =
    when (this) {
        "TAXI" -> ResourceType.Taxi
        "CAR" -> ResourceType.Car
        "ELECTRIC_CAR" -> ResourceType.ElectricCar
        "MOTORCYCLE" -> ResourceType.Motorcycle
        "MOPED" -> ResourceType.Moped
        "BICYCLE" -> ResourceType.Bicycle
        "ELECTRIC_BICYCLE" -> ResourceType.ElectricBicycle
        "ELECTRIC_SCOOTER" -> ResourceType.ElectricScooter
        "ELECTRIC_CAR_PARKING_SPACE" -> ResourceType.ElectricCarParkingSpace
        "BUS" -> ResourceType.Bus
        "PARKING" -> ResourceType.Parking
        "ELECTRIC_SCOOTER_CHARGING_POINT" -> ResourceType.ElectricScooterChargingPoint
        "TRANSIT_HUB" -> ResourceType.TransitHub
        "TRANSIT_HUB_AIRPORT" -> ResourceType.TransitHubAirport
        "GENERAL_SERVICES_LAAS" -> ResourceType.GeneralServicesLaas
        "MINIVAN" -> ResourceType.Minivan
        "VAN" -> ResourceType.Van
        else -> ResourceType.Unknown
    }
