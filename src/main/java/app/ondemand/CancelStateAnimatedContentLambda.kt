/*
 * Content for an animation keyed by LoadPhase: Processing shows ProcessingIndicator with no
 * message and with contentSlot as its back action.
 */
package app.ondemand

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import navgraph.ReserveToMainRef
import processing.ProcessingIndicator

class CancelStateAnimatedContentLambda(
    private val contentSlot: ReserveToMainRef,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(state: LoadPhase) {
        when (state) {
            // Idle draws nothing, so only the transition to or from the indicator is visible.
            LoadPhase.Idle -> {}
            LoadPhase.Processing -> {
                ProcessingIndicator(
                    false,
                    message = null,
                    onBack = contentSlot
                )
            }
        }
    }
}
