/*
 * Collects the view model's navigation flow and turns each event into a screen change. Every event
 * first records a tutorial-complete marker; then OPEN_LOGIN calls onLogin and OPEN_MAP calls
 * onMap. Because collect suspends while the flow is active, invoke returns only when the flow
 * completes or the coroutine is cancelled.
 */
package app.navigation2

import app.tracking.events.TutorialComplete
import app.tracking.events.Tracker
import app.search.flow.OpenCurrentLocationAction
import app.search.flow.OpenSignInAction
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectionTask(
    private val owner: ScreenViewModel,
    private val events: Tracker,
    private val onLogin: OpenCurrentLocationAction,
    private val onMap: OpenSignInAction
) {
    suspend operator fun invoke() {
        owner.navigationFlow.collect(NavigationEventCollector(events, onLogin, onMap))
    }

    class NavigationEventCollector(
        private val events: Tracker,
        private val onLogin: OpenCurrentLocationAction,
        private val onMap: OpenSignInAction
    ) : FlowCollector<ScreenViewModel.NavigationEvent> {
        override suspend fun emit(value: ScreenViewModel.NavigationEvent) {
            events.trackMarker(TutorialComplete)
            when (value) {
                ScreenViewModel.NavigationEvent.OPEN_LOGIN -> onLogin()
                ScreenViewModel.NavigationEvent.OPEN_MAP -> onMap()
            }
        }
    }
}
