/*
 * Stateless screen event that passes only a section, src_rate_journey_succed, and no name. Every
 * instance equals the shared SURVEY_SUBMITTED.
 */
package app.tracking.events


class SurveySubmittedEvent : TrackerEvents.ScreenEvent(section = "src_rate_journey_succed") {
    companion object {
        val SURVEY_SUBMITTED = SurveySubmittedEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is SurveySubmittedEvent

    override fun hashCode(): Int = -858983509

    override fun toString(): String = "SurveySubmitted"
}
