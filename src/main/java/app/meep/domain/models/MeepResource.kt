/*
 * Models every point the map can draw as one sealed, Serializable tree. A Cluster stands for many
 * points and keeps only their count. An Item is either a Group of transit stops sharing a position
 * or a Single resource with an id. Every node gives a position, company zone, transport mode and
 * service type, so code that places or styles markers can stay on the base type. It uses a when
 * over subclasses only for kind-specific fields.
 */
package app.meep.domain.models

import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.StopAndRouteLocalizedAlert
import app.meep.domain.models.charger.ChargingPointService
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.ResourceType
import app.meep.domain.models.companyZone.ServiceType
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.fares.PriceByInterval
import app.meep.domain.models.parking.InnerResource
import app.meep.domain.models.parking.ParkingSchedule
import app.meep.domain.models.parking.ParkingService
import app.meep.domain.models.realtime.LockType
import app.meep.domain.models.stop.Stop
import java.io.Serializable

/**
 * A resource shown on the map: a cluster of resources, or an item (a single resource of one kind, or a group of stops).
 */
sealed class MeepResource : Serializable {
    /**
     * The point the marker is drawn at; a Group stores its own position rather than taking one
     * from its stops.
     */
    abstract val position: Coordinate
    abstract val companyZone: CompanyZone
    abstract val transportMode: TransportMode
    abstract val serviceType: ServiceType

    /**
     * A cluster keeps no id or member list, only clusterPointCount; its zone, mode and service are
     * given directly, not derived.
     */
    data class Cluster(
        override val position: Coordinate,
        override val companyZone: CompanyZone,
        override val transportMode: TransportMode,
        override val serviceType: ServiceType,
        val clusterPointCount: Int
    ) : MeepResource()

    /**
     * Unlike a Cluster, each Item holds concrete entries: a Group wraps Single.Transit values and
     * a Single carries an id.
     */
    sealed class Item : MeepResource() {

        /** Transit stops at one place; zone, mode and service are the first stop's. */
        data class Group(
            override val position: Coordinate,
            val resources: List<Single.Transit>
        ) : Item() {
            /**
             * These getters read resources.first() on every access, so a Group with an empty list
             * throws NoSuchElementException; it needs at least one stop. Later stops are not
             * consulted: a group of a bus stop then a tram stop reports the bus stop's mode.
             */
            override val companyZone: CompanyZone get() = resources.first().companyZone
            override val transportMode: TransportMode get() = resources.first().transportMode
            override val serviceType: ServiceType get() = resources.first().serviceType

            /** The ids of the grouped stops, in order. */
            val ids: List<String> get() = resources.map { it.id }

            /** The alerts of all grouped stops. */
            val localizedAlerts: List<LocalizedAlert> get() = resources.flatMap { it.localizedAlerts }
        }

        /**
         * Adds an id and defaults for alerts, status and favourite state that subclasses may
         * override; among the kinds declared here, only Transit overrides any, and only the two
         * alert lists.
         */
        sealed class Single : Item() {
            abstract val id: String

            /** Alerts on this resource; only transit stops carry them. */
            open val localizedAlerts: List<LocalizedAlert> get() = emptyList()
            /**
             * Empty unless overridden, like localizedAlerts; Group gathers only the plain
             * localized alerts, not these.
             */
            open val stopAndRouteLocalizedAlerts: List<StopAndRouteLocalizedAlert> get() = emptyList()

            /** The marker state the map draws; no resource kind from the back end sets another yet. */
            open val status: IconStatus get() = IconStatus.DEFAULT
            /**
             * False for every kind declared here, since none overrides it.
             */
            open val isFavourite: Boolean get() = false

            /**
             * The only kind a Group can hold and the only one carrying its own alert lists, which
             * its constructor requires.
             */
            data class Transit(
                override val id: String,
                override val position: Coordinate,
                override val companyZone: CompanyZone,
                val isRilAvailable: Boolean,
                override val transportMode: TransportMode,
                override val serviceType: ServiceType,
                override val localizedAlerts: List<LocalizedAlert>,
                override val stopAndRouteLocalizedAlerts: List<StopAndRouteLocalizedAlert>,
                val name: String,
                val stopNumber: String?
            ) : Single() {
                /** "Name - number" for a sharable link when the stop has a number; else the name. */
                fun getStopName(forSharableLink: Boolean): String =
                    if (forSharableLink && !stopNumber.isNullOrBlank()) "$name - $stopNumber" else name

                /** The stop this resource stands for. */
                fun toStop(): Stop = Stop(
                    id, name, stopNumber, companyZone.id, position.lat, position.lon, localizedAlerts, stopAndRouteLocalizedAlerts
                )
            }

            /**
             * Beyond the shared fields, a taxi keeps just its plate and model; it has no name or
             * alerts.
             */
            data class TaxiVehicle(
                override val id: String,
                override val position: Coordinate,
                override val companyZone: CompanyZone,
                override val transportMode: TransportMode,
                override val serviceType: ServiceType,
                val licensePlate: String,
                val model: String
            ) : Single()

            /**
             * Groups BicycleSharing and Sharing; each must give isRealTimeInfo as a constructor
             * value.
             */
            sealed class VehicleSharing : Single() {
                abstract val isRealTimeInfo: Boolean

                /**
                 * Holds three separate counts, availableResources, bikesAvailable and
                 * spacesAvailable, and nothing here ties them to one another. url may be null.
                 */
                data class BicycleSharing(
                    override val id: String,
                    override val position: Coordinate,
                    override val companyZone: CompanyZone,
                    override val transportMode: TransportMode,
                    override val serviceType: ServiceType,
                    val url: String?,
                    val allowDropOff: Boolean,
                    val availableResources: Int,
                    val bikesAvailable: Int,
                    val name: String,
                    override val isRealTimeInfo: Boolean,
                    val innerResources: List<InnerResource>,
                    val spacesAvailable: Int,
                    val isStation: Boolean
                ) : VehicleSharing()

                /**
                 * batteryLevel, locks, range, pricePerMinuteDriving and resourceUrl may be null;
                 * priceByInterval is a list, which may be empty.
                 */
                data class Sharing(
                    override val id: String,
                    override val position: Coordinate,
                    override val companyZone: CompanyZone,
                    override val transportMode: TransportMode,
                    override val serviceType: ServiceType,
                    val resourceUrl: String?,
                    val batteryLevel: Int?,
                    val helmets: Int,
                    val licensePlate: String,
                    val locks: List<LockType>?,
                    val model: String,
                    val priceByInterval: List<PriceByInterval>,
                    val pricePerMinuteDriving: Double?,
                    val range: Int?,
                    override val isRealTimeInfo: Boolean,
                    val resourceImageId: String,
                    val resourceType: ResourceType
                ) : VehicleSharing()
            }

            /**
             * parkingService may be null, and schedules is a list, so several periods can be held.
             */
            data class Parking(
                override val id: String,
                override val position: Coordinate,
                override val companyZone: CompanyZone,
                override val transportMode: TransportMode,
                override val serviceType: ServiceType,
                val name: String,
                val innerResources: List<InnerResource>,
                val parkingService: ParkingService?,
                val schedules: List<ParkingSchedule>,
                val spacesAvailable: Int
            ) : Single()

            /**
             * Unlike Parking's parkingService, chargingPointService here is non-null.
             */
            data class ElectricChargingPoint(
                override val id: String,
                override val position: Coordinate,
                override val companyZone: CompanyZone,
                override val transportMode: TransportMode,
                override val serviceType: ServiceType,
                val chargingPointService: ChargingPointService,
                val chargingStation: String
            ) : Single()

            /**
             * laasExternalUrl may be null; resourceImagesUrls is a list that may be empty.
             */
            data class GeneralServicesLaaS(
                override val id: String,
                override val position: Coordinate,
                override val companyZone: CompanyZone,
                override val transportMode: TransportMode,
                override val serviceType: ServiceType,
                val description: String,
                val resourceImagesUrls: List<String>,
                val name: String,
                val laasExternalUrl: String?
            ) : Single()

            /**
             * Holds nothing beyond the fields every Single has, so code wanting kind-specific data
             * finds none here.
             */
            data class Unknown(
                override val id: String,
                override val position: Coordinate,
                override val companyZone: CompanyZone,
                override val transportMode: TransportMode,
                override val serviceType: ServiceType
            ) : Single()
        }
    }
}
