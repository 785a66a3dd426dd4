/*
 * Holds one alert as decoded from JSON, with every field nullable so that any of them may be
 * absent.
 */
package app.meep.remote.models.alerts

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkLocalizedAlert(
    val alertDescriptionText: String?,
    val alertHeaderText: String?,
    val alertUrl: String?,
    val effect: String?,
    val effectiveEndDate: OffsetDateTime?,
    val effectiveStartDate: OffsetDateTime?
)
