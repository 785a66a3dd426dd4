/*
 * Adds the Compose hover-icon element for icon with descendant override turned off.
 */
package app.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement

fun Modifier.applyHoverIcon(icon: SystemPointerIcon): Modifier {
    return then(PointerHoverIconModifierElement(icon, false))
}
