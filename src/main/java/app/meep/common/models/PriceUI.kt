/*
 * Holds a leg's price for display, with optional hourly and daily parking fares and flags for
 * cancellation, bus transfer and promotion.
 */
package app.meep.common.models

import app.meep.domain.models.Fare

data class PriceUI(
    val fare: Fare?,
    val farePerHourParking: Fare? = null,
    val farePerDayParking: Fare? = null,
    val isCancelled: Boolean = false,
    val isBusTransfer: Boolean = false,
    val hasPromotion: Boolean = false,
) {
    fun hasParkingPrice(): Boolean = farePerHourParking != null || farePerDayParking != null

    /**
     * Showable with parking fares alone, even when fare is null.
     */
    fun isAvailableToShow(): Boolean = this.fare != null || hasParkingPrice()
}
