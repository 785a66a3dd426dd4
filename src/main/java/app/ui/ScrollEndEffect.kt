/*
 * Bridges a Compose interaction stream to a suspend callback, so code can react when the user lets
 * go of a drag rather than on every scroll step.
 */
package app.ui

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Runs [onScrollEnd] each time a drag on [interactionSource] stops or is cancelled. */
@Composable
fun ScrollEndEffect(interactionSource: InteractionSource, onScrollEnd: suspend () -> Unit) {
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is DragInteraction.Stop || interaction is DragInteraction.Cancel) {
                // This runs inside the collector, so the next interaction is handled only after
                // onScrollEnd returns.
                onScrollEnd()
            }
        }
    }
}
