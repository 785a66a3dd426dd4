package app.booking.ui

import app.tracking.events.WalkthroughSlide
import app.tracking.events.Tracker
import app.meep.actions.OnboardingSlides

/**
 * Lambda that sends a navigation event with the selected slide's id to the tracker.
 */
class ScreenDetailsHandler(
    val navigator: Tracker,
) : Function1<OnboardingSlides.Slide, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(screen: OnboardingSlides.Slide) {
        // Only the slide id reaches the tracker, wrapped in a navigation event.
        navigator.trackNavigation(WalkthroughSlide(screen.screenName))
        return
    }
}
