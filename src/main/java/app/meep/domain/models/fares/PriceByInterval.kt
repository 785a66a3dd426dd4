/*
 * Pairs a price with a start minute, an optional end minute and an interval length.
 */
package app.meep.domain.models.fares

import app.meep.domain.models.Price

data class PriceByInterval(
    val price: Price,
    val startMin: Long,
    val endMin: Long?,
    val intervalInMinutes: Long,
)
