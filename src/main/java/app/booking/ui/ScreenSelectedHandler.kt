/*
 * Handles skipping an onboarding slide. It tracks a Skip event named after the slide, launches
 * bottom bar initialization on the view model's IO scope, and then sets the search bar to Idle.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.meep.actions.OnboardingSlides
import app.tracking.events.Skip
import app.tracking.events.Tracker
import kotlinx.coroutines.launch

internal class ScreenSelectedHandler(
    private val navigator: Tracker,
    private val viewModel: ItineraryViewModel,
    private val screenState: MutableState<SearchBarState>
) : (OnboardingSlides.Slide) -> Unit {
    override fun invoke(screen: OnboardingSlides.Slide) {
        val event = Skip(screen.screenName)
        navigator.trackEvent(event)
        viewModel.ioCoroutineScope.launch {
            viewModel.initializeBottomBarAfterSkipOnboarding()
        }
        // This runs right after launch without waiting for the initialization to complete, so the
        // bar may become Idle before that work finishes.
        screenState.value = SearchBarState.Idle
    }
}
