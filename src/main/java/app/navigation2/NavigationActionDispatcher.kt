/*
 * Records the SignUpLater tracking event when the Subscribe navigation action arrives and ignores
 * every other action.
 */
package app.navigation2

import app.meep.actions.OnboardingSlides
import app.tracking.events.SignUpLater
import app.tracking.events.Tracker

/**
 * As a function type, an instance can be passed directly wherever a navigation-action callback is
 * expected.
 */
class NavigationActionDispatcher(private val navigator: Tracker) : (OnboardingSlides.NavigationAction) -> Unit {
    override fun invoke(navigationAction: OnboardingSlides.NavigationAction) {
        when (navigationAction) {
            OnboardingSlides.NavigationAction.Subscribe -> navigator.trackEvent(SignUpLater)
            else -> {}
        }
    }
}
