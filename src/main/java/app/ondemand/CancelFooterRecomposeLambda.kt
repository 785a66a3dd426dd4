/*
 * Wraps a fixed state in a callable composable that renders CancelTripButton, with clicks
 * forwarded straight to onCancel.
 */
package app.ondemand

import androidx.compose.runtime.Composable

class CancelFooterRecomposeLambda(
    private val state: OnDemandRealtimeState,
    private val onCancel: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        CancelTripButton(
            state = state,
            onCancelClick = onCancel
        )
    }
}
