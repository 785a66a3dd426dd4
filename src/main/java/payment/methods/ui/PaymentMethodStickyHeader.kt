/*
 * Builds the lazy-list item for a zone payment method row. The row's caption is chosen from the
 * cards in the group and from the group's zone type. Tapping the row ignores the clicked value and
 * passes the whole group to onSelect.
 */
package payment.methods.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.meep.domain.models.paymentmethod.isTorbeRa
import app.meep.domain.models.paymentmethod.isZaldevexFlex
import payment.methods.ui.ZonePaymentMethodItems.PaymentMethodRow

internal fun PaymentMethodStickyHeader(
    method: ZonePaymentMethod,
    methods: ZonePaymentMethodWithPaymentMethods,
    onSelect: (ZonePaymentMethodWithPaymentMethods) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val caption =
        when {
            // Order matters: a flex card wins over a plain card, and the card checks win over the
            // Talvoria type.
            methods.paymentMethods.filterIsInstance<PaymentMethod.ZoneCard>().any {
                // For example, a group that holds one card passing isTorbeRa and one passing
                // isZaldevexFlex gets the flex caption, because this branch is checked first.
                it.isZaldevexFlex
            } -> R.string.payment_method_zone_card_zaldevex_flex_description
            methods.paymentMethods.filterIsInstance<PaymentMethod.ZoneCard>().any {
                it.isTorbeRa
            } -> R.string.payment_method_zone_card_description
            // This is reached only when no card passes either check. If it does not match either,
            // the row shows with a null label.
            methods.zonePaymentMethod.type is ZonePaymentMethod.Type.TalvoriaCard ->
                R.string.payment_method_talvoria_card_description
            else -> null
        }

    PaymentMethodRow(
        method = method,
        label = caption?.let { stringResource(it) },
        onClick = { _ -> onSelect(methods) },
    )
}
