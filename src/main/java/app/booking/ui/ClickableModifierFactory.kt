/*
 * Adapts a click callback into a composable modifier function that returns the given Modifier made
 * clickable with a ripple indication, keeping one interaction source in the composer's slots so it
 * is reused across recompositions.
 */
package app.booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Factory for clickable modifiers
 */
class ClickableModifierFactory(val onClick: () -> Unit) :
    Function3<Modifier, Composer, Int, Modifier> {
    /**
     * Makes the modifier clickable with a remembered interaction source
     */
    override fun invoke(
        receiver: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        composer.startReplaceGroup(-709761263)
        composer.startReplaceGroup(1250427118)
        var interactionSource = composer.rememberedValue()
        // On first composition the slot holds Composer.Empty, so a new source is created and
        // stored; later calls find and reuse it.
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceGroup()
        val modifier = receiver.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = ripple(),
            enabled = true,
            onClick = { onClick() },
        )
        // Closes the outer group; each startReplaceGroup needs its matching end in this nesting
        // order.
        composer.endReplaceGroup()
        return modifier
    }
}
