/*
 * Describes the next draw read from JSON: its date and a month number, both required.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkNextDraw(
    val date: OffsetDateTime,
    val month: Int,
)
