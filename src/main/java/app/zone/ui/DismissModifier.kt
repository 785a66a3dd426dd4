/*
 * Makes a modifier clickable so that a tap runs the dismiss action through DismissInvoker.
 */
package app.zone.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class DismissModifier(
    private val onDismiss: DismissAction,
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source is kept across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // Indication is null, so taps show no visual feedback.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = DismissInvoker(onDismiss),
        )
    }
}
