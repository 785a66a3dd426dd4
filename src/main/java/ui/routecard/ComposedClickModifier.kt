package ui.routecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Factory for Modifier.composed: remembers an interaction source and makes the modifier run the action on click
internal fun composedClickModifier(action: (() -> Unit)?): @Composable Modifier.() -> Modifier =
    {
        val interactionSource = remember { MutableInteractionSource() }

        clickable(interactionSource, ripple(), enabled = true, onClick = ActionLambda(action))
    }
