/*
 * Next draw as received over the network, with Moshi using NetworkNextDrawJsonAdapter to read and
 * write it.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkNextDraw(
    val date: OffsetDateTime,
    val month: Int
)
