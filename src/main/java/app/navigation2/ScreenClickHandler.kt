/*
 * Skips onboarding from a slide: records a Skip event with the slide name, then launches a
 * DelayedNavigationTask bound for the map in the view model's scope.
 */
package app.navigation2

import app.meep.actions.OnboardingSlides
import app.tracking.events.Skip
import app.tracking.events.Tracker
import kotlinx.coroutines.launch

class ScreenClickHandler(
    private val events: Tracker,
    private val owner: ScreenViewModel
) : (OnboardingSlides.Slide) -> Unit {
    override fun invoke(screen: OnboardingSlides.Slide) {
        events.trackEvent(Skip(screen.screenName))
        val task = DelayedNavigationTask(owner, false)
        owner.scope.launch { task() }
    }
}
