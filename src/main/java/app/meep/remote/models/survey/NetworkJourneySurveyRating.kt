/*
 * Holds one survey rating as read from JSON; every field is non-null, so the adapter rejects any
 * missing key.
 */
package app.meep.remote.models.survey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJourneySurveyRating(
    val value: Int,
    val iconId: Int,
    val message: String,
    val description: String,
    val labelIdList: List<Int>,
)
