/*
 * Holds a survey icon as an int id plus enabled and disabled strings.
 */
package app.meep.remote.models.survey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkJourneySurveyIcon(
  public val id: Int,
  public val enabled: String,
  public val disabled: String
)
