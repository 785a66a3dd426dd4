/*
 * Enumerates transport modes, each with the string code that find matches against. The is-helpers
 * and canHave properties test membership in fixed groups of modes. TransportType maps these modes
 * into coarser types and back.
 */
package app.meep.domain.models.companyZone

import java.io.Serializable

enum class TransportMode(val transportMode: String) : Serializable {
    Airplane("AIRPLANE"),
    Bicycle("BICYCLE"),
    BicycleSharing("BICYCLE_SHARING"),
    Bus("BUS"),
    CableCar("CABLE_CAR"),
    Car("CAR"),
    CarSharing("CAR_SHARING"),
    ChargingPoint("CHARGING_POINT"),
    DocklessBicycleSharing("DOCKLESS_BICYCLE_SHARING"),
    DocklessElectricBicycleSharing("DOCKLESS_ELECTRIC_BICYCLE_SHARING"),
    ElectricCarSharing("ELECTRIC_CAR_SHARING"),
    ElectricScooterSharing("ELECTRIC_SCOOTER_SHARING"),
    Ferry("FERRY"),
    Funicular("FUNICULAR"),
    Gamification("GAMIFICATION"),
    GeneralServicesLaaS("GENERAL_SERVICES_LAAS"),
    MopedSharing("MOPED_SHARING"),
    MotorcycleSharing("MOTORCYCLE_SHARING"),
    /**
     * The code PARKING belongs to MultiServiceParking, while Parking below uses CAR_PARK, so find
     * depends on these exact codes.
     */
    MultiServiceParking("PARKING"),
    OnDemand("ONDEMAND"),
    Parking("CAR_PARK"),
    Rail("RAIL"),
    Subway("SUBWAY"),
    Taxi("TAXI"),
    TaxiOnDemand("TAXI_ONDEMAND"),
    Tram("TRAM"),
    TransitHubAirport("TRANSIT_HUB_AIRPORT"),
    Unknown("UNKNOWN"),
    Walk("WALK");

    /**
     * Only Bus and Tram report true, and canHaveTicket below uses the same pair.
     */
    val canHaveActions: Boolean
        get() = this in arrayOf(Bus, Tram)

    val canHaveTicket: Boolean
        get() = this in arrayOf(Bus, Tram)

    fun isChargingPoint(): Boolean = this == ChargingPoint

    fun isFerry(): Boolean = this == Ferry

    fun isGeneralServicesLaaS(): Boolean = this == GeneralServicesLaaS

    fun isOnDemandOrTaxiOnDemand() = this in arrayOf(OnDemand, TaxiOnDemand)

    fun isParking() = this in arrayOf(Parking, MultiServiceParking)

    /**
     * Eight modes count as sharing. Taxi, OnDemand and the parking modes do not.
     */
    fun isSharing() = this in arrayOf(
        BicycleSharing,
        CarSharing,
        DocklessBicycleSharing,
        DocklessElectricBicycleSharing,
        ElectricCarSharing,
        ElectricScooterSharing,
        MopedSharing,
        MotorcycleSharing
    )

    fun isTaxiOnDemand(): Boolean = this == TaxiOnDemand

    /**
     * Ferry counts as transit here and also has its own isFerry check.
     */
    fun isTransit(): Boolean = this in arrayOf(Bus, CableCar, Ferry, Funicular, Rail, Subway, Tram)

    fun isTransitHubAirport(): Boolean = this == TransitHubAirport

    companion object {

        /**
         * Accepts null: no entry has a null code, so null, like any unmatched string, gives
         * Unknown.
         */
        fun find(transportMode: String?) =
            values().find { it.transportMode == transportMode } ?: Unknown

        val nonValidTransportModes = setOf(
            Parking,
            MultiServiceParking,
            ChargingPoint,
            Gamification,
            TransitHubAirport
        )
    }
}
