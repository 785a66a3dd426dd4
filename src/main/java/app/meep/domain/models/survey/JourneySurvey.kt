/*
 * Holds one journey survey: token, comment and anonymity flags, date, custom fields and its
 * question categories.
 */
package app.meep.domain.models.survey

import java.time.OffsetDateTime

data class JourneySurvey(
    val token: String,
    val commentAllowed: Boolean,
    val anonymousAllowed: Boolean,
    val description: String,
    val date: OffsetDateTime,
    val customFields: Map<String, String>,
    val categoryList: List<JourneySurveyCategory>
) {
    companion object CustomFields {
        /**
         * Key string for customFields.
         */
        const val BUS_LINE = "BUS_LINE"
    }
}
