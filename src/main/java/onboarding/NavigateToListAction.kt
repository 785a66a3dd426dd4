package onboarding

import app.meep.actions.OnboardingSlides.NavigationAction
import app.tracking.events.DiscoverTravelCard
import app.tracking.events.Tracker

/**
 * The NavigationAction argument is ignored; it records the event and then ends onboarding with false.
 */
internal fun NavigateToListAction(
    tracker: Tracker,
    viewModel: SurveyViewModel
): (NavigationAction) -> Unit = {
    tracker.trackEvent(DiscoverTravelCard.instance)
    viewModel.finishOnboarding(false)
}
