/*
 * Moshi-mapped journey survey payload: a token, comment and anonymity flags, the described element
 * with its date, custom fields and question categories.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkJourneySurvey(
    val token: String,
    val commentAllowed: Boolean,
    val anonymousAllowed: Boolean,
    val elementDescription: String,
    val elementDate: OffsetDateTime,
    val customFields: Map<String, String>,
    val categoryList: List<NetworkJourneySurveyCategory>,
)
