/*
 * Holds one-off events the survey view model emits; the only one signals that a review was sent.
 */
package survey

sealed interface SurveyCommand {
    data object SendReviewSuccess : SurveyCommand
}
