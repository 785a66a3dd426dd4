package ui.routecard

import W.S4_2
import androidx.compose.foundation.g_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Factory for Modifier.composed: remembers an interaction source and makes the modifier run the action on click
internal fun composedClickModifier(action: (() -> Unit)?): @Composable Modifier.() -> Modifier =
    {
        val interactionSource = remember { MutableInteractionSource() }

        g_2.b(this, interactionSource, S4_2.b(16), true, null, ActionLambda(action), 24)
    }
