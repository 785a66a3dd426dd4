/*
 * Lists transport filter categories, each paired with the string code that find compares against.
 */
package app.meep.domain.models.companyZone

import java.io.Serializable

enum class TransportFilterCategory(val transportFilterCategory: String) : Serializable {
    Unknown("UNKNOWN"),
    Transit("TRANSIT"),
    CarSharing("CAR_SHARING"),
    MotoSharing("MOTORCYCLE_SHARING"),
    ScooterSharing("SCOOTER_SHARING"),
    BikeSharing("BICYCLE_SHARING"),
    OnDemand("ONDEMAND"),
    TaxiStop("TAXI_STOP"),
    CarPark("CAR_PARK"),
    Parking("PARKING"),
    Gamification("GAMIFICATION");

    companion object {
        /**
         * Uses an exact, case-sensitive match on the code. Any string with no matching entry gives
         * Unknown rather than null.
         */
        fun find(transportFilterCategory: String) =
            values().find { it.transportFilterCategory == transportFilterCategory } ?: Unknown
    }
}
