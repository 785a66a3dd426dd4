/*
 * Holds an optional fare, optional hourly and daily parking fares, and status flags.
 */
package app.meep.domain.models.fares

import app.meep.domain.models.Fare

data class PriceUI(
    val fare: Fare?,
    val farePerHourParking: Fare? = null,
    val farePerDayParking: Fare? = null,
    val isCancelled: Boolean = false,
    val isBusTransfer: Boolean = false,
    val hasPromotion: Boolean = false
) {
    /**
     * True if either parking fare is set, whatever fare holds.
     */
    fun hasParkingPrice(): Boolean = farePerHourParking != null || farePerDayParking != null
}
