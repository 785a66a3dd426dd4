/*
 * Records a Swipe tracking event carrying the given slide's screenName each time it is invoked
 * with a slide.
 */
package app.navigation2

import app.meep.actions.OnboardingSlides
import app.tracking.events.Swipe
import app.tracking.events.Tracker

class ScreenDetailHandler(private val navigator: Tracker) :
    (OnboardingSlides.Slide) -> Unit {
    override fun invoke(screen: OnboardingSlides.Slide) {
        navigator.trackEvent(Swipe(screen.screenName))
    }
}
