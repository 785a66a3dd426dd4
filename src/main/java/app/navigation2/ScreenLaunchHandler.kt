/*
 * Records a Next tracking event carrying the given slide's screenName each time it is invoked with
 * a slide.
 */
package app.navigation2

import app.meep.actions.OnboardingSlides
import app.tracking.events.Tracker
import app.tracking.events.Next

class ScreenLaunchHandler(private val navigator: Tracker) :
    (OnboardingSlides.Slide) -> Unit {
    override fun invoke(screen: OnboardingSlides.Slide) {
        navigator.trackEvent(Next(screen.screenName))
    }
}
