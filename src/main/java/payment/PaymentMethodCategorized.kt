package payment

import androidx.compose.runtime.Composable
import app.paymentmethods.PaymentMethodSelector

/** The payment method the ferry trip plan hands on (`app.ferry.tickets.FareSummary`): the domain's. */
typealias PaymentMethod = app.meep.domain.models.paymentmethod.PaymentMethod

/**
 * The user's payment methods of the selected zone, one row each (the top-up's [PaymentMethodSelector], none left out);
 * tapping a row (when [enabled]) selects it and hands it to [onOptionSelected].
 */
@Composable
fun PaymentMethodCategorized(enabled: Boolean, onOptionSelected: (PaymentMethod) -> Unit) =
    PaymentMethodSelector(selectable = enabled, types = emptyList(), onTokenSelected = {}, onClick = {}, onMethodSelected = onOptionSelected)
