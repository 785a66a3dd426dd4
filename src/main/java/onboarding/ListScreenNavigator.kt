/*
 * Returns a slide callback that tracks Skip for the slide and then finishes onboarding with false.
 */
package onboarding

import app.meep.actions.OnboardingSlides.Slide
import app.tracking.events.Skip
import app.tracking.events.Tracker

internal fun ListScreenNavigator(
    tracker: Tracker,
    viewModel: SurveyViewModel,
): (Slide) -> Unit = { screen ->
    tracker.trackEvent(Skip(screen.screenName))
    viewModel.finishOnboarding(false)
}
