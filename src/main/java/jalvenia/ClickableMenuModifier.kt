/*
 * Makes a composable tappable so that a tap runs MenuOpenAction, which passes the place to
 * onSelect and then sets expandedState to true; composed gives each use site its own interaction
 * source.
 */
package jalvenia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.favourites.model.JalveNiaUI

internal fun Modifier.clickableMenu(onSelect: (JalveNiaUI) -> Unit, place: JalveNiaUI, expandedState: MutableState<Boolean>): Modifier = composed {
    // Remembered so press and ripple state persist across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Opens the place's menu with a 16dp ripple
    clickable(interactionSource = interactionSource, indication = ripple(radius = 16.dp), enabled = true, onClick = MenuOpenAction(onSelect, place, expandedState))
}
