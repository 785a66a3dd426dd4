/*
 * Icon entry for a survey: a numeric id plus enabled and disabled strings.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJourneySurveyIcon(
    val id: Int,
    val enabled: String,
    val disabled: String,
)
