/*
 * A journey survey as received from the network, with Moshi generating its JSON adapter and its
 * questions nested as a category list.
 */
package app.meep.remote.models.survey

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
    val categoryList: List<NetworkJourneySurveyCategory>
)
