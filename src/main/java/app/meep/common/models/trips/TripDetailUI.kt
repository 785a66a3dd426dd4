package app.meep.common.models.trips

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.Fare
import app.meep.domain.models.Place
import app.meep.domain.models.itinerary.ItineraryLegUI
import app.meep.domain.models.reserve.CompanyZoneLegReserve
import app.meep.domain.models.reserve.Reserve
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Serializable, so every property type must also be serializable.
 */
data class TripDetailUI(
    val companyZoneLegReserve: CompanyZoneLegReserve?,
    val endDate: OffsetDateTime?,
    val fare: Fare?,
    val hasAppliedPromotion: Boolean,
    val from: Place?,
    val hasExternalInvoice: Boolean,
    val hasInternalInvoice: Boolean,
    val isCancelled: Boolean,
    val fullyCancelled: Boolean,
    val startDate: OffsetDateTime?,
    val state: Reserve.State,
    val passengers: Int?,
    val to: Place?,
    val itineraryLegs: List<ItineraryLegUI>,
    val elvaNix: List<CompanyZone>
) : Serializable {
    /**
     * True when any transit company-zone leg is on demand; false for an empty leg list. Computed
     * once at construction, so it matches the legs passed in.
     */
    val isTransitOnDemand = itineraryLegs.filterIsInstance<ItineraryLegUI.CompanyZoneLegUI.Transit>()
        .any { it.isOnDemand }
}
