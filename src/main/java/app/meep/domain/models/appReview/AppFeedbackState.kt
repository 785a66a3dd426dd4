/*
 * Three states of the app feedback survey, with predicates that test two of them.
 */
package app.meep.domain.models.appReview

enum class AppFeedbackState {
    CONDITIONS_NOT_MET,
    NEED_TO_SHOW_SURVEY,
    SURVEY_ALREADY_SHOWN;

    fun alreadyShown() = this == SURVEY_ALREADY_SHOWN
    fun needToShow() = this == NEED_TO_SHOW_SURVEY
}
