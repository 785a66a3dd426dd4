/*
 * Chooses what to show for each CancellationState inside an animated content switch. Idle shows
 * nothing, Processing shows a processing indicator, and Cancelled shows a confirmation dialog
 * carrying the status message. The three navigation callbacks arrive through the constructor and
 * are only handed on.
 */
package app.meep.vtc

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import processing.ProcessingIndicator
import navgraph.ReserveRouteToMainRef
import navgraph.ReserveRouteUpRef
import navgraph.ToMapAction

class TripStateContent(
    private val upRef: ReserveRouteUpRef,
    private val toMap: ToMapAction,
    private val toMainRef: ReserveRouteToMainRef
) {
    @Composable
    operator fun AnimatedContentScope.invoke(targetState: CancellationState) {
        when (targetState) {
            is CancellationState.Idle -> {}
            is CancellationState.Processing -> {
                // The indicator gets isLoading false and no message, and backing out of it calls
                // toMainRef.
                ProcessingIndicator(
                    isLoading = false,
                    message = null,
                    onBack = toMainRef,
                )
            }
            is CancellationState.Cancelled -> {
                // Dismissing the dialog calls upRef, while confirming it calls toMap.
                CancelConfirmDialog(
                    message = targetState.statusMessage,
                    onDismiss = upRef,
                    onConfirm = toMap,
                )
            }
        }
    }
}
