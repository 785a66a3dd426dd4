package app.tickets.purchase

import androidx.compose.runtime.MutableState
import app.datetimepicker2.DateTimePickerState
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.booking.ui.DateTimeSelectedAction

/**
 * Case 0 stores the selected payment method token into a state,
 * any other case forwards the picked date time to a selection action.
 */
class TokenOrDatePickerLambda(
    private val caseIndex: Int,
    private val target: Any,
) : (Any) -> Unit{
    /**
     * The casts are unchecked; a target or value of the wrong type for the case throws
     * ClassCastException.
     */
    override fun invoke(value: Any) {
        when (caseIndex) {
            // The whole token is stored, not its inner value.
            0 -> (target as MutableState<PaymentMethodToken>).value = value as PaymentMethodToken
            else -> (target as DateTimeSelectedAction).invoke((value as DateTimePickerState).toOffsetDateTime())
        }
    }
}
