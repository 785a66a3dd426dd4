/*
 * Callable composable that holds the screen title, fragment manager and three navigation callbacks
 * and passes them unchanged to OnDemandRealtimeScreen. The callback types match the ones
 * CancelEffectCollector calls after a successful cancellation and when the trip finishes. The type
 * of contentSlot matches the back action of the processing indicator.
 */
package app.ondemand

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import navgraph.ReserveToMainRef
import navgraph.ReserveTripStatusHandler
import navgraph.ReserveUpRef

class TripCancelScreenLambda(
    private val title: String,
    private val fragmentManager: FragmentManager,
    private val cancelCallback: ReserveUpRef,
    private val contentSlot: ReserveToMainRef,
    private val tripFinishedCallback: ReserveTripStatusHandler
) {
    @Composable
    operator fun invoke() {
        OnDemandRealtimeScreen(
            title = title,
            fragmentManager = fragmentManager,
            cancelCallback = cancelCallback,
            contentSlot = contentSlot,
            tripFinishedCallback = tripFinishedCallback
        )
    }
}
