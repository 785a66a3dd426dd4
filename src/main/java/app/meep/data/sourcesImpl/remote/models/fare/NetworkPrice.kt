/*
 * A Moshi-serialized price pairing a currency with an integer value.
 */
package app.meep.data.sourcesImpl.remote.models.fare

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkCurrency
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPrice(
    val currency: NetworkCurrency,
    val value: Int,
)
