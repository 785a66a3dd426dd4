/*
 * Models itinerary legs in a form ready for display and maps domain ItineraryLeg values onto them.
 * Walking and Car legs carry a duration in minutes. The remaining legs sit under CompanyZoneLegUI
 * and also carry a company zone and a promotion discount. The mapping sets that discount only for
 * company-zone legs. Each leg's transportType is either fixed or read from another field when the
 * leg is built. The fake values are sample instances built from fakeBusCompanyZone and
 * fakeTransitRoute.
 */
package app.meep.domain.models.itinerary

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.parking.ItineraryLegResource
import app.meep.domain.models.promotions.PromotionDiscount
import app.meep.domain.models.companyZone.ServiceType
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import kotlin.math.ceil
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Sealed, so a when over a leg can cover every subtype without an else branch.
 */
sealed class ItineraryLegUI {
    /**
     * Nullable; every fake leg below passes null here.
     */
    abstract val resource: ItineraryLegResource?
    abstract val transportType: TransportType
    abstract val promotionDiscount: PromotionDiscount?

    data class Walking(
        override val promotionDiscount: PromotionDiscount? = null,
        override val resource: ItineraryLegResource?,
        val durationMins: Int,
        val isTransfer: Boolean,
    ) : ItineraryLegUI() {
        // Fixed for every walking leg, so copy cannot change it.
        override val transportType: TransportType = TransportType.Walking
    }

    data class Car(
        override val promotionDiscount: PromotionDiscount? = null,
        override val resource: ItineraryLegResource?,
        val durationMins: Int
    ) : ItineraryLegUI() {
        override val transportType: TransportType = TransportType.Car
    }

    /**
     * Groups the legs tied to a CompanyZone, so callers can read companyZone after one type check
     * instead of matching each subtype.
     */
    sealed class CompanyZoneLegUI : ItineraryLegUI() {
        abstract val companyZone: CompanyZone

        data class Transit(
            override val companyZone: CompanyZone,
            override val promotionDiscount: PromotionDiscount?,
            override val resource: ItineraryLegResource?,
            val transitRoute: TransitRoute,
            val isOnDemand: Boolean,
        ) : CompanyZoneLegUI() {
            /**
             * Taken from the route, not the company zone, and worked out again on each
             * construction or copy.
             */
            override val transportType: TransportType = transitRoute.transportType
        }

        data class TransitHubAirport(
            override val promotionDiscount: PromotionDiscount?,
            override val resource: ItineraryLegResource?,
            override val companyZone: CompanyZone,
            val durationMins: Int,
            val flightNumber: String?
        ) : CompanyZoneLegUI() {
            /**
             * Always Airplane, whatever transport mode the companyZone has.
             */
            override val transportType: TransportType = TransportType.Airplane
            /**
             * A getter, so it tracks flightNumber: null gives false, any non-null value gives
             * true.
             */
            val hasFlight: Boolean
                get() = flightNumber != null
        }

        data class Other(
            override val promotionDiscount: PromotionDiscount?,
            override val resource: ItineraryLegResource?,
            override val companyZone: CompanyZone,
        ) : CompanyZoneLegUI() {
            /**
             * Unlike Transit, the type here comes from the company zone.
             */
            override val transportType = companyZone.transportType
        }
    }
}

val fakeWalkingItineraryLegUI = ItineraryLegUI.Walking(
    resource = null,
    durationMins = 2,
    isTransfer = false
)

val fakeCarItineraryLegUI = ItineraryLegUI.Car(
    resource = null,
    durationMins = 5
)

val fakeTransitItineraryLegUI = ItineraryLegUI.CompanyZoneLegUI.Transit(
    promotionDiscount = null,
    resource = null,
    companyZone = fakeBusCompanyZone,
    transitRoute = fakeTransitRoute,
    isOnDemand = false
)

/**
 * copy runs the constructor again, so transportType is recomputed from the new route; only the
 * route's type changes.
 */
val fakeInterurbanTransitItineraryLegUI = fakeTransitItineraryLegUI.copy(
    transitRoute = fakeTransitRoute.copy(
        type = ServiceType.Intercity
    )
)

val fakeAirportItineraryLegUI = ItineraryLegUI.CompanyZoneLegUI.TransitHubAirport(
    promotionDiscount = null,
    resource = null,
    companyZone = fakeBusCompanyZone.copy(
        transportMode = TransportMode.TransitHubAirport
    ),
    durationMins = 10,
    flightNumber = null
)

/**
 * Changes both the zone and the route, because a Transit leg reads transportType from the route
 * alone.
 */
val fakeFerryItineraryLegUI = fakeTransitItineraryLegUI.copy(
    companyZone = fakeBusCompanyZone.copy(
        transportMode = TransportMode.Ferry
    ),
    transitRoute = fakeTransitRoute.copy(
        transportMode = TransportMode.Ferry
    )
)

/**
 * Uses Other, so the transport type follows the zone's BicycleSharing mode.
 */
val fakeBicycleSharingLegUI = ItineraryLegUI.CompanyZoneLegUI.Other(
    promotionDiscount = null,
    resource = null,
    companyZone = fakeBusCompanyZone.copy(
        transportMode = TransportMode.BicycleSharing
    )
)

/**
 * Durations are rounded up to whole minutes, for example 61 s gives 2 and 120 s gives 2. Walking
 * and Car legs keep their default null promotionDiscount. A CompanyZoneLeg that matches none of
 * the specific branches throws IllegalStateException.
 */
fun ItineraryLeg.toItineraryLegUI(): ItineraryLegUI =
    when (this) {
        is ItineraryLeg.WalkingLeg -> ItineraryLegUI.Walking(
            resource = this.resource,
            durationMins = toMins(durationSecs),
            isTransfer = this.isTransfer
        )
        is ItineraryLeg.CarLeg -> ItineraryLegUI.Car(
            resource = this.resource,
            durationMins = toMins(durationSecs)
        )
        is ItineraryLeg.TransitLeg -> ItineraryLegUI.CompanyZoneLegUI.Transit(
            promotionDiscount = this.selectedLegFare?.fare?.promotionDiscount,
            resource = this.resource,
            companyZone = this.companyZone,
            transitRoute = this.route,
            isOnDemand = this.isOnDemand,
        )
        is ItineraryLeg.TransitHubAirportLeg -> ItineraryLegUI.CompanyZoneLegUI.TransitHubAirport(
            promotionDiscount = this.selectedLegFare?.fare?.promotionDiscount,
            resource = this.resource,
            companyZone = this.companyZone,
            durationMins = toMins(this.durationSecs),
            flightNumber = this.flightNumber,
        )
        is ItineraryLeg.OtherLeg -> ItineraryLegUI.CompanyZoneLegUI.Other(
            promotionDiscount = this.selectedLegFare?.fare?.promotionDiscount,
            resource = this.resource,
            companyZone = this.companyZone
        )
        is ItineraryLeg.CompanyZoneLeg -> error("Invalid ItineraryLeg")
    }

// Rounds a number of seconds up to whole minutes
private fun toMins(seconds: Int): Int = ceil(
    seconds.toDouble() / 1.toDuration(DurationUnit.MINUTES).toDouble(DurationUnit.SECONDS)
).toInt()
