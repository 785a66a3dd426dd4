/*
 * Adds a ripple-showing click to a modifier that hands a fixed payment method to a handler, via
 * ZonePaymentMethodClickHandler.
 */
package payment.methods.ui

import androidx.compose.material3.ripple
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.meep.domain.models.paymentmethod.ZonePaymentMethod

class ClickableComposedModifier(
    private val onClick: ZoneMethodClickHandler,
    private val method: ZonePaymentMethod
) {
    /**
     * Must run in composition, because remember keeps one MutableInteractionSource across
     * recompositions of the caller; the click is always enabled and has no role or click label.
     */
    @Composable
    fun apply(modifier: Modifier): Modifier = modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(),
        role = null,
        onClick = ZonePaymentMethodClickHandler(
            onClick = onClick,
            method = method
        ),
        onClickLabel = null,
        enabled = true
    )
}
