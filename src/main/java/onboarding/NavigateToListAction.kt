package onboarding

import app.meep.actions.OnboardingSlides.Action
import app.tracking.events.DiscoverTravelCard
import app.tracking.events.Tracker

/**
 * The Action argument is ignored; it records the event and then ends onboarding with false.
 */
internal fun NavigateToListAction(
    tracker: Tracker,
    viewModel: SurveyViewModel
): (Action) -> Unit = {
    tracker.trackEvent(DiscoverTravelCard.instance)
    viewModel.finishOnboarding(false)
}
