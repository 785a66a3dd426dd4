/*
 * Reports each onboarding slide passed to it as a Swipe event carrying the slide's screenName. The
 * event goes to the Tracker held in the field named navigator.
 */
package app.booking.ui

import app.meep.actions.OnboardingSlides
import app.tracking.events.Swipe
import app.tracking.events.Tracker
import kotlin.jvm.functions.Function1

@Suppress("LambdaClass")
internal class ScreenNavigationLambda(
    private val navigator: Tracker
) : Function1<OnboardingSlides.Slide, Unit> {

    override fun invoke(screen: OnboardingSlides.Slide) {
        navigator.trackEvent(Swipe(screen.screenName))
    }
}
