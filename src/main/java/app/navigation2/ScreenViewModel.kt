package app.navigation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meep.actions.OnboardingSlides.NavigationAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * View model of the onboarding screen (OnboardingRoute): closing or finishing it opens the map, the subscribe
 * action opens sign-in.
 */
class ScreenViewModel : ViewModel() {
    private val eventChannel = Channel<OnboardingEvent>(Channel.BUFFERED)

    val events: Flow<OnboardingEvent> = eventChannel.receiveAsFlow()

    /** When the screen was first shown, in epoch millis. */
    var startTime: Long = 0L

    fun onScreenShown() {
        startTime = System.currentTimeMillis()
    }

    fun onOnboardingClosed() {
        send(OnboardingEvent.OpenCurrentLocation)
    }

    fun onOnboardingFinished() {
        send(OnboardingEvent.OpenCurrentLocation)
    }

    fun onNavigationActionClick(action: NavigationAction) {
        when (action) {
            NavigationAction.Subscribe -> send(OnboardingEvent.OpenSignIn)
            else -> {}
        }
    }

    private fun send(event: OnboardingEvent) {
        viewModelScope.launch { eventChannel.send(event) }
    }
}
