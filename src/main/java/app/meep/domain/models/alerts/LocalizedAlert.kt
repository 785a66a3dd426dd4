/*
 * Holds one alert's header, description, link, effect and an optional validity window,
 * serializable as a whole.
 */
package app.meep.domain.models.alerts

import java.io.Serializable
import java.time.OffsetDateTime

data class LocalizedAlert(
    val alertDescriptionText: String,
    val alertHeaderText: String,
    val alertUrl: String,
    val effect: AlertEffect,
    val effectiveEndDate: OffsetDateTime?,
    val effectiveStartDate: OffsetDateTime?
):Serializable
