package app.booking.ui

import app.onboarding.tracking.OnboardingTracking
import app.tracking.events.SearchSwipe
import app.tracking.events.Tracker
import kotlin.jvm.functions.Function1

@Suppress("LambdaClass")
internal class ScreenNavigationLambda(
    private val navigator: Tracker
) : Function1<OnboardingTracking.Screen, Unit> {

    /**
     * Reports each onboarding screen change as a SearchSwipe event keyed by the screen name.
     */
    override fun invoke(screen: OnboardingTracking.Screen) {
        navigator.trackEvent(SearchSwipe(screen.screenName))
    }
}
