/*
 * Holds a travel ticket as read from JSON, where codifiedTicket, color and venta must be present
 * and the rest may be null.
 */
package app.meep.remote.models.booking.reserve

import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkTravelTicket(
    val codifiedTicket: String,
    val explotacion: String?,
    val linea: String?,
    val numBillete: String?,
    val numBus: String?,
    val numViaje: String?,
    val color: String,
    val venta: OffsetDateTime,
    val type: String?,
)
