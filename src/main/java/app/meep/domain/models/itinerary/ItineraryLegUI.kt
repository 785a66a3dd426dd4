package app.meep.domain.models.itinerary

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.parking.ItineraryLegResource
import app.meep.domain.models.promotions.PromotionDiscount

/**
 * Each leg shown on an itinerary is one of these cases, so a `when` over the type is exhaustive
 * and a new case must be handled wherever legs are matched.
 */
sealed class ItineraryLegUI {
    abstract val resource: ItineraryLegResource?
    abstract val transportType: TransportType
    abstract val promotionDiscount: PromotionDiscount?

    data class Walking(
        override val promotionDiscount: PromotionDiscount? = null,
        override val resource: ItineraryLegResource?,
        val durationMins: Int,
        val isTransfer: Boolean,
    ) : ItineraryLegUI() {
        // Fixed per case rather than passed in, so a Walking leg can never carry another transport
        // type.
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
     * These legs always belong to a company zone; Other takes its transport type from that zone.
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
             * Taken from the route when the leg is built; declared in the class body, it is not a
             * constructor property, so it is left out of equals, hashCode and copy arguments.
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
            override val transportType: TransportType = TransportType.Airplane
            /**
             * True for any non-null flight number, including an empty string.
             */
            val hasFlight: Boolean
                get() = flightNumber != null
        }

        data class Other(
            override val promotionDiscount: PromotionDiscount?,
            override val resource: ItineraryLegResource?,
            override val companyZone: CompanyZone,
        ) : CompanyZoneLegUI() {
            override val transportType = companyZone.transportType
        }
    }
}
