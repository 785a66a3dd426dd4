/*
 * Moshi model of a travel ticket in which codifiedTicket, color and venta are required and every
 * other field may be null.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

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
    val type: String?
)
