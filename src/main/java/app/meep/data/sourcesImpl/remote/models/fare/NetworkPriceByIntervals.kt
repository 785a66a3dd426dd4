/*
 * Moshi-serialized price table in one currency, made of per-minute intervals that share that
 * currency.
 */
package app.meep.data.sourcesImpl.remote.models.fare

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkCurrency
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPriceByIntervals(
    val currency: NetworkCurrency,
    val intervalByMinutes: List<IntervalByMinutes>,
)
