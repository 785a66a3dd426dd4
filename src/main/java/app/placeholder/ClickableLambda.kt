/*
 * Supplies a composable modifier extension that makes an element clickable with no visual feedback
 * and clears focus on each click.
 */
package app.placeholder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

class ClickableLambda {
    companion object {
        /**
         * The interaction source is remembered, so it survives recomposition. A null indication
         * draws no ripple, and each click runs HideStateLambda with the current focus manager.
         */
        val instance: @Composable Modifier.() -> Modifier = {
            val interactionSource = remember { MutableInteractionSource() }
            val state = LocalFocusManager.current
            clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = HideStateLambda(state),
            )
        }
    }
}
