/*
 * Adds click handling to a Modifier for an info button, so that a click runs ShowDialogAction,
 * which calls showCallback and then sets showState to true.
 */
package app.lottery.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class InfoButtonClickModifier(
    val showCallback: (() -> Unit),
    val showState: MutableState<Boolean>,
) {

    @Composable
    operator fun Modifier.invoke(): Modifier {
        // Remembered so the same interaction source survives recomposition and the ripple keeps
        // its press state.
        val interactionSource = remember { MutableInteractionSource() }
        // The ripple is drawn with a fixed 16 dp radius around the click target.
        return clickable(
            interactionSource = interactionSource,
            indication = ripple(radius = 16.dp),
            enabled = true,
            onClick = ShowDialogAction(showCallback, showState)
        )
    }
}
