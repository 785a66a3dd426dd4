/*
 * Returns a callback that tracks GoToMap and finishes onboarding with true, unlike the false
 * passed by the skip action.
 */
package onboarding

import app.tracking.events.GoToMap
import app.tracking.events.Tracker

internal fun NavigateToMapAction(
    tracker: Tracker,
    viewModel: SurveyViewModel
): () -> Unit = {
    tracker.trackEvent(GoToMap.instance)
    viewModel.finishOnboarding(true)
}
