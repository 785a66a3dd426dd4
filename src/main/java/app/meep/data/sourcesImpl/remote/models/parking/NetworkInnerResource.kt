/*
 * Holds one resource entry as read from network JSON. Only id, model and resourceType are
 * non-null; every other field may be null or absent in the payload.
 */
package app.meep.data.sourcesImpl.remote.models.parking

import app.meep.data.sourcesImpl.remote.models.fare.NetworkPriceByIntervals
import com.squareup.moshi.JsonClass

/**
 * With this annotation, Moshi looks up the adapter class named NetworkInnerResourceJsonAdapter for
 * this type.
 */
@JsonClass(generateAdapter = true)
data class NetworkInnerResource(
    val id: String,

    val batteryLevel: Int?,

    val helmets: Int?,

    val licencePlate: String?,

    val lockTypes: List<String>?,

    val model: String,

    val priceByInterval: NetworkPriceByIntervals?,

    val pricePerMinuteDriving: Double?,

    val range: Int?,

    val realtimeData: Boolean?,

    val resourceImageId: String?,

    val resourceType: String,

    val spacesAvailable: Int?,

    val spacesTotal: Int?
)
