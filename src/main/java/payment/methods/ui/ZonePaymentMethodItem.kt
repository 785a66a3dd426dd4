/*
 * Wraps a payment method card as a lazy-list item. The selection callback is passed to the card
 * unchanged.
 */
package payment.methods.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import payment.methods.ui.ZonePaymentMethodItems.PaymentMethodCard

internal fun ZonePaymentMethodItem(
    method: ZonePaymentMethod,
    onSelect: (ZonePaymentMethod) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    PaymentMethodCard(method = method, onClick = onSelect)
}
