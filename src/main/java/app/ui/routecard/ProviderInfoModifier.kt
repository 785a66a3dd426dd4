/*
 * Turns any element into a click target that sets the given state to ProviderInfo through
 * ProviderInfoSetter.
 */
package app.ui.routecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

// Opens the provider info dialog when clicked.
internal fun Modifier.providerInfoModifier(state: MutableState<InfoState>): Modifier = composed {
    // composed lets remember keep one interaction source per use site across recompositions. The
    // unbounded ripple, radius 16dp, may spread past the element's bounds.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(bounded = false, radius = 16.dp),
        onClick = ProviderInfoSetter(state),
    )
}
