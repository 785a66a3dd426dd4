/*
 * Holds one localized alert as parsed from JSON; every field is nullable, so any key may be
 * missing or null.
 */
package app.meep.data.sourcesImpl.remote.models.alerts

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkLocalizedAlert(
    val alertDescriptionText: String?,
    val alertHeaderText: String?,
    val alertUrl: String?,
    val effect: String?,
    val effectiveEndDate: OffsetDateTime?,
    val effectiveStartDate: OffsetDateTime?,
)
