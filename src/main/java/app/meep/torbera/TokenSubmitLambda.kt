package app.meep.torbera

import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.tracking.events.CardEntryStore
import booking.BookingUiState
import app.shuttle.form.DataModifiedRef
import torbera.CardNumberSubmitHandler

/**
 * One callable serving two call sites, picked by kind: 0 forwards a scanned card number, any other
 * value writes a payment token into booking state. Casts throw if owner, payload or p1 do not
 * match the chosen kind.
 */
internal class TokenSubmitLambda(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any,
) : (Any?) -> Unit {

    /**
     * p1 must be a String for kind 0 and a PaymentMethodToken otherwise.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // notify the entry store, then forward the scanned card number.
                (owner as CardEntryStore).onCodeScanned()
                (payload as CardNumberSubmitHandler).invoke(p1 as String)
            }

            else -> {
                // update the booking state with the captured payment method.
                val token = (p1 as PaymentMethodToken).value
                (owner as DataModifiedRef).invoke(
                    (payload as BookingUiState).copy(paymentMethod = token),
                )
            }
        }
    }
}
