/*
 * Holds a survey label as an int id and a description string.
 */
package app.meep.remote.models.survey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkJourneySurveyLabel(
  public val id: Int,
  public val description: String
)
