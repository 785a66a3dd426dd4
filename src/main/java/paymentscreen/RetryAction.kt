/*
 * Action whose effect depends on kind: 0 refreshes the view model, 1 navigates back, and any other
 * value moves focus by one.
 */
package paymentscreen

import focus.BicycleActions
import androidx.navigation.Navigator
import app.meep.paymentmethod.PaymentMethodListViewModel

// Shared no-argument action; kind selects which target is driven.
internal class RetryAction(
    private val target: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // target is cast to the type that kind implies, so the two must be passed together
        // consistently.
        when (kind) {
            0 -> (target as PaymentMethodListViewModel).refresh()
            1 -> (target as Navigator).goBack()
            else -> (target as BicycleActions).moveFocus(1)
        }
    }
}
