/*
 * Handles an onboarding navigation action by first recording the SignUp tracking event for
 * Subscribe, then launching a DelayedNavigationTask in the view model's coroutine scope; any other
 * action does nothing.
 */
package app.navigation2

import app.meep.actions.OnboardingSlides
import app.tracking.events.SignUp
import app.tracking.events.Tracker
import kotlinx.coroutines.launch

class NavigationActionHandler(private val navigator: Tracker, private val viewModel: ScreenViewModel) :
    (OnboardingSlides.NavigationAction) -> Unit {

    override fun invoke(navigationAction: OnboardingSlides.NavigationAction) {
        when (navigationAction) {
            OnboardingSlides.NavigationAction.Subscribe -> navigator.trackEvent(
                SignUp
            )
            else -> {}
        }
        // Runs after the tracking call, so the event is recorded before the task is launched.
        when (navigationAction) {
            // launch returns at once; the task runs asynchronously and is cancelled along with
            // viewModel.scope.
            OnboardingSlides.NavigationAction.Subscribe -> viewModel.scope.launch(block = DelayedNavigationTask(viewModel, subscribeWaitFlag = true))
            else -> null
        }
    }
}
