/*
 * Wraps a fixed state in a callable composable that renders TripDetails, with the info click
 * forwarded to onDismiss.
 */
package app.ondemand

import androidx.compose.runtime.Composable

class CancelMiddleRecomposeLambda(
    private val state: OnDemandRealtimeState,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        TripDetails(
            state = state,
            onInfoClick = onDismiss
        )
    }
}
