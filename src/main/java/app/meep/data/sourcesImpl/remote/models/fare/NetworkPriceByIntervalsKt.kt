/*
 * Maps a network price table to domain PriceByInterval entries, one per interval, dividing each
 * rate by ten to the currency's fraction digits: a rate of 250 with 2 digits gives 2.5.
 */
package app.meep.data.sourcesImpl.remote.models.fare

import app.meep.domain.models.fares.PriceByInterval
import app.meep.domain.models.toPrice
import kotlin.math.pow

internal fun NetworkPriceByIntervals.toPriceByIntervals(): List<PriceByInterval> = intervalByMinutes.map {
    PriceByInterval(
        price = it.rate.div(10.0.pow(currency.fractionDigits)).toPrice(currency.currencyCode),
        startMin = it.start,
        endMin = it.end,
        intervalInMinutes = it.interval
    )
}
