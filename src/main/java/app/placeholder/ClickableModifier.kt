/*
 * Turns a click callback into a callable object that adds a clickable with a 16 dp ripple to
 * whatever modifier it is given.
 */
package app.placeholder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ClickableModifier(val onClick: () -> Unit) {
    /**
     * Must run inside composition because it calls remember and ripple.
     */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so that the same source persists across recompositions of the caller.
        val interactionSource =
            remember { MutableInteractionSource() }
        // UnitCallbackLambda only forwards to onClick.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(radius = 16.dp),
            enabled = true,
            onClick = UnitCallbackLambda(onClick),
        )
    }
}
