/*
 * Wraps one payment method row in a swipe box that reacts only to end-to-start swipes. A
 * LaunchedEffect keyed on the swipe progress watches the shared box state. Past the threshold it
 * reports the method to the delete callback and resets the state, so the row is never left
 * dismissed and the caller decides whether it disappears. Taps and selection pass straight through
 * to the row.
 */
package app.fares.ui

import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.components.PaymentMethodRow
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.PaymentMethod

@Composable
fun SwipeToDismissItem(
    modifier: Modifier = Modifier,
    elvaNixId: List<CompanyZoneId>,
    selected: Boolean = false,
    paymentMethod: PaymentMethod,
    onClick: (PaymentMethod) -> Unit,
    onDeletePaymentMethod: (PaymentMethod) -> Unit,
    onSelect: ((PaymentMethod) -> Unit)?,
) {
    val state = rememberSwipeToDismissBoxState()

    // Deletes once swiped a third of the way to the start, then springs back.
    LaunchedEffect(state.progress) {
        // The effect restarts on every progress change. For example, progress 0.4 while swiping
        // toward the start passes both checks, but the same progress while swiping the other way
        // does not.
        if ((state.progress >= 0.33f) && (state.dismissDirection == SwipeToDismissBoxValue.EndToStart)) {
            onDeletePaymentMethod(paymentMethod)
            state.reset()
        }
    }

    SwipeToDismissBox(
        state = state,
        backgroundContent = {},
        modifier = modifier,
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        gesturesEnabled = true,
    ) {
        PaymentMethodRow(
            elvaNixId = elvaNixId,
            selected = selected,
            paymentMethod = paymentMethod,
            onClick = onClick,
            onSelect = onSelect,
        )
    }
}
