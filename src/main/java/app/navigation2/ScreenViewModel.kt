package app.navigation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meep.actions.OnboardingSlides.NavigationAction
import app.zone.sync.DelayedSync
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * View model of the onboarding screen (OnboardingRoute): closing or finishing it records the onboarding as shown
 * (through [onboardingShown]) and moves on, the subscribe action opens sign-in.
 */
class ScreenViewModel(private val onboardingShown: DelayedSync) : ViewModel() {
    private val eventChannel = Channel<OnboardingEvent>(Channel.BUFFERED)

    val events: Flow<OnboardingEvent> = eventChannel.receiveAsFlow()

    /** When the screen was first shown, in epoch millis. */
    var startTime: Long = 0L

    fun onScreenShown() {
        startTime = System.currentTimeMillis()
    }

    fun onOnboardingClosed() {
        viewModelScope.launch { onboardingShown.runDelayed(0) }
        send(OnboardingEvent.OpenCurrentLocation)
    }

    fun onOnboardingFinished() {
        viewModelScope.launch { onboardingShown.runDelayed(0) }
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
