/*
 * Models itinerary legs for display as a sealed hierarchy, so code that handles a leg can match
 * exhaustively on its kind. Every leg exposes an optional promotion discount, an optional resource
 * and a transport type, and legs tied to a company zone also carry that zone. Each subclass fixes
 * its transport type: walking, car and airport hub legs use a constant, while transit and other
 * zone legs copy it from their route or zone when constructed.
 */
package app.meep.common.models

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.itinerary.TransitRoute
import app.meep.domain.models.parking.ItineraryLegResource
import app.meep.domain.models.promotions.PromotionDiscount

sealed class ItineraryLegUI {
    abstract val promotionDiscount: PromotionDiscount?
    abstract val resource: ItineraryLegResource?
    abstract val transportType: TransportType

    sealed class CompanyZoneLegUI : ItineraryLegUI() {
        abstract val companyZone: CompanyZone

        data class Transit(
            override val companyZone: CompanyZone,
            val transitRoute: TransitRoute,
            override val promotionDiscount: PromotionDiscount?,
            override val resource: ItineraryLegResource?
        ) : CompanyZoneLegUI() {
            /**
             * Read once from transitRoute at construction, so it always matches the route this leg
             * was built with.
             */
            override val transportType: TransportType = transitRoute.transportType
        }

        /**
         * A transit hub leg to or from an airport
         */
        data class TransitHubAirport(
            override val promotionDiscount: PromotionDiscount?,
            override val resource: ItineraryLegResource?,
            override val companyZone: CompanyZone,
            val durationMins: Int,
            val flightNumber: String?
        ) : CompanyZoneLegUI() {
            /**
             * Computed on each read from flightNumber, where null means no flight.
             */
            val hasFlight: Boolean
                get() = flightNumber != null

            override val transportType: TransportType = TransportType.Airplane
        }

        data class Other(
            override val promotionDiscount: PromotionDiscount?,
            override val resource: ItineraryLegResource?,
            override val companyZone: CompanyZone
        ) : CompanyZoneLegUI() {
            override val transportType: TransportType = companyZone.transportType
        }
    }

    /**
     * Walking and Car legs default promotionDiscount to null and carry no company zone.
     */
    data class Walking(
        override val promotionDiscount: PromotionDiscount? = null,
        override val resource: ItineraryLegResource?,
        val durationMins: Int,
        val isTransfer: Boolean
    ) : ItineraryLegUI() {
        override val transportType: TransportType = TransportType.Walking
    }

    data class Car(
        override val promotionDiscount: PromotionDiscount? = null,
        override val resource: ItineraryLegResource?,
        val durationMins: Int
    ) : ItineraryLegUI() {
        override val transportType: TransportType = TransportType.Car
    }
}
