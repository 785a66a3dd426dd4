/*
 * Runs for each slide shown: logs a walkthrough marker named after the slide, then hands the slide
 * to the screen timer.
 */
package app.navigation2

import app.meep.actions.OnboardingSlides
import app.tracking.events.Tracker
import app.tracking.events.WalkthroughSlide
import timing.ScreenTimer

class ScreenActionHandler(
    private val events: Tracker,
    private val router: ScreenTimer
) : (OnboardingSlides.Slide) -> Unit {
    override fun invoke(screen: OnboardingSlides.Slide) {
        events.trackMarker(WalkthroughSlide(screen.screenName))
        router.trackScreen(screen)
    }
}
