package app.meep.remote.models.airport

import com.squareup.moshi.JsonClass

/**
 * DTO For Airport received from Backend
 */
@JsonClass(generateAdapter = true)
data class NetworkAirport(
    val ds_reg: String,
    val ds_pais: String,
    val ds: String,
    val cd: String
)
