/*
 * Shows the payment method as a labeled field with an icon, picking its text from the payment
 * state, and offers a trailing action that calls navigateToCards.
 */
package payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.ui.labeledTextField
import app.theme.LocalIcons

@Composable
fun StatusScreen(
    modifier: Modifier,
    state: PaymentMethodState,
    navigateToCards: () -> Unit,
) {
    // Only RequiredState supplies a name and an image URL, and a null name shows empty text. Every
    // other state shows a fixed message with no image URL. The missing-login and missing-method
    // states share one message.
    labeledTextField(
        text = when (state) {
            is PaymentMethodState.RequiredState -> state.paymentMethodName
                ?: ""
            is PaymentMethodState.RequiredWithoutValidMethodFoundState -> stringResource(R.string.no_valid_payment_method_found)
            is PaymentMethodState.RequiredWithoutLoginState,
            PaymentMethodState.RequiredWithoutMethodFoundState,
                -> stringResource(R.string.no_payment_method_found)
            is PaymentMethodState.NotNeededState -> stringResource(R.string.payment_not_needed)
        },
        imageUrl = if (state is PaymentMethodState.RequiredState) state.paymentMethodImage else null,
        placeholderIcon = LocalIcons.current.statusIcon,
        errorIcon = LocalIcons.current.statusIcon,
        contentDescription = stringResource(R.string.add_payment_method_short),
        // No trailing icon when no payment is needed.
        trailingIcon = if (state !is PaymentMethodState.NotNeededState) LocalIcons.current.actionIcon else null,
        onTrailingClick = navigateToCards,
        modifier = modifier,
    )
}
