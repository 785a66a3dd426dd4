/*
 * Builds a composed modifier that makes its receiver clickable with a ripple indication and
 * forwards clicks to the given callback through InvokeCallbackLambda.
 */
package app.ferry.tickets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ClickableModifierLambda(private val onClick: () -> Unit) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(`$this$composed`: Modifier): Modifier {
        // Remembered so the same source survives recomposition; a fresh one on each pass would
        // lose the pressed and ripple state.
        val interactionSource = remember { MutableInteractionSource() }
        return `$this$composed`.clickable(
            interactionSource = interactionSource,
            indication = ripple(),
            enabled = true,
            onClickLabel = null,
            onClick = InvokeCallbackLambda(onClick)
        )
    }
}
