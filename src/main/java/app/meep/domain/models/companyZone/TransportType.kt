/*
 * Defines coarser transport types and maps them to and from TransportMode. transportModes expands
 * a type into the modes it covers, and findType picks a type from a mode plus a ServiceType. The
 * two are not exact inverses, because several types share one mode list and findType needs the
 * service type to tell them apart.
 */
package app.meep.domain.models.companyZone

enum class TransportType {
    Airplane,
    Bicycle,
    BicycleSharing,
    Bus,
    BusExpress,
    CableCar,
    Car,
    Carpooling,
    CarSharing,
    ChargingPoint,
    Ferry,
    Funicular,
    Gamification,
    LaaS,
    MotoSharing,
    OnDemand,
    Parking,
    Rail,
    Scooter,
    Shuttle,
    Subway,
    Taxi,
    TouristBus,
    Tram,
    Unknown,
    Walking;

    /**
     * Builds a new list on each access. The when must cover every entry, so adding a type without
     * a branch fails to compile.
     */
    val transportModes: List<TransportMode>
        get() = when (this) {
            Airplane -> arrayOf(TransportMode.Airplane, TransportMode.TransitHubAirport).toList()
            Bicycle -> listOf(TransportMode.Bicycle)
            BicycleSharing -> arrayOf(
                TransportMode.BicycleSharing,
                TransportMode.DocklessElectricBicycleSharing,
                TransportMode.DocklessBicycleSharing
            ).toList()
            // Bus, TouristBus and BusExpress all expand to Bus, so the mode alone cannot tell them
            // apart. findType uses the Express and Sightseeing service types for that.
            Bus, TouristBus, BusExpress -> listOf(TransportMode.Bus)
            CableCar -> listOf(TransportMode.CableCar)
            Car -> listOf(TransportMode.Car)
            // Carpooling, Shuttle and OnDemand share the OnDemand mode, and findType separates
            // them by the Carpooling and Shuttle service types.
            Carpooling, Shuttle, OnDemand -> listOf(TransportMode.OnDemand)
            CarSharing -> arrayOf(
                TransportMode.CarSharing,
                TransportMode.ElectricCarSharing
            ).toList()
            ChargingPoint -> listOf(TransportMode.ChargingPoint)
            Ferry -> listOf(TransportMode.Ferry)
            Funicular -> listOf(TransportMode.Funicular)
            Gamification -> listOf(TransportMode.Gamification)
            LaaS -> listOf(TransportMode.GeneralServicesLaaS)
            MotoSharing -> arrayOf(
                TransportMode.MotorcycleSharing,
                TransportMode.MopedSharing
            ).toList()
            Parking -> arrayOf(
                TransportMode.MultiServiceParking,
                TransportMode.Parking
            ).toList()
            Rail -> listOf(TransportMode.Rail)
            Scooter -> listOf(TransportMode.ElectricScooterSharing)
            Subway -> listOf(TransportMode.Subway)
            Taxi -> arrayOf(
                TransportMode.Taxi,
                TransportMode.TaxiOnDemand
            ).toList()
            Tram -> listOf(TransportMode.Tram)
            Unknown -> listOf(TransportMode.Unknown)
            Walking -> listOf(TransportMode.Walk)
        }

    fun isOnDemand() = this == OnDemand

    /**
     * True only for OnDemand and Taxi. Carpooling and Shuttle return false even though they share
     * the OnDemand mode.
     */
    fun isOnDemandOrTaxi() = isOnDemand() || isTaxi()

    /**
     * Types listed in notSearchFilters return false. For example, Walking is excluded, while Taxi
     * is a search filter.
     */
    fun isSearchFilter() = this !in notSearchFilters

    fun isShuttle() = this == Shuttle

    fun isTaxi() = this == Taxi

    companion object {

        private val notSearchFilters = arrayOf(
            Bicycle,
            BusExpress,
            Car,
            ChargingPoint,
            Gamification,
            LaaS,
            TouristBus,
            Unknown,
            Walking
        ).toList()

        /**
         * Covers every TransportMode, so a new mode without a branch fails to compile. serviceType
         * matters only for Bus and OnDemand, and all other modes ignore it. Example: (Bus,
         * Express) gives BusExpress, while (Bus, Urban) gives Bus.
         */
        fun findType(transportMode: TransportMode, serviceType: ServiceType) = when (transportMode) {
            TransportMode.Airplane -> Airplane
            TransportMode.Bicycle -> Bicycle
            TransportMode.BicycleSharing -> BicycleSharing
            TransportMode.Bus -> when (serviceType) {
                ServiceType.Express -> BusExpress
                ServiceType.Sightseeing -> TouristBus
                else -> Bus
            }
            TransportMode.CableCar -> CableCar
            TransportMode.Car -> Car
            TransportMode.CarSharing -> CarSharing
            TransportMode.ChargingPoint -> ChargingPoint
            TransportMode.DocklessBicycleSharing -> BicycleSharing
            TransportMode.DocklessElectricBicycleSharing -> BicycleSharing
            TransportMode.ElectricCarSharing -> CarSharing
            TransportMode.ElectricScooterSharing -> Scooter
            TransportMode.Ferry -> Ferry
            TransportMode.Funicular -> Funicular
            TransportMode.Gamification -> Gamification
            TransportMode.GeneralServicesLaaS -> LaaS
            TransportMode.MopedSharing -> MotoSharing
            TransportMode.MotorcycleSharing -> MotoSharing
            TransportMode.MultiServiceParking -> Parking
            // Example: (OnDemand, Shuttle) gives Shuttle, and any other service type, including
            // Unknown, gives OnDemand.
            TransportMode.OnDemand -> when (serviceType) {
                ServiceType.Carpooling -> Carpooling
                ServiceType.Shuttle -> Shuttle
                else -> OnDemand
            }
            TransportMode.Parking -> Parking
            TransportMode.Rail -> Rail
            TransportMode.Subway -> Subway
            TransportMode.Taxi -> Taxi
            // TaxiOnDemand folds into Taxi, matching Taxi.transportModes, which lists both.
            TransportMode.TaxiOnDemand -> Taxi
            TransportMode.Tram -> Tram
            // TransitHubAirport becomes Airplane, and Airplane.transportModes lists it too.
            TransportMode.TransitHubAirport -> Airplane
            TransportMode.Unknown -> Unknown
            TransportMode.Walk -> Walking
        }
    }
}
