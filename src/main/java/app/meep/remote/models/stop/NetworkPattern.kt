/*
 * JSON model of a route pattern, read by a Moshi-generated adapter; only id and routeId are
 * non-nullable.
 */
package app.meep.remote.models.stop

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * When the JSON has no lastRefresh, the generated adapter uses the default, which is the time the
 * object was built.
 */
@JsonClass(generateAdapter = true)
data class NetworkPattern(
    val id: String,

    val desc: String?,

    val routeId: String,

    val shortName: String?,

    val longName: String?,

    val origin: String?,

    val destination: String?,

    val lastRefresh: OffsetDateTime = OffsetDateTime.now(),
)
