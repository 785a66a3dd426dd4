/*
 * Stores a chosen payment method token in the BookInfoState held by formState, copying the state
 * with only that field replaced.
 */
package app.ferry.tickets

import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.ui.bookinfo.BookInfoState

internal class PaymentTokenSelectedHandler(
    private val formState: MutableState<BookInfoState>
) : (PaymentMethodToken) -> Unit {
    override fun invoke(token: PaymentMethodToken) {
        formState.value = formState.value.copy(paymentMethodToken = token)
    }
}
