/*
 * A suspend callback that starts AwaitStateAction, built with null as its second argument, as a
 * coroutine on the view model's IO scope, then returns at once without waiting for it to finish.
 */
package paymentscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.meep.paymentmethod.AwaitStateAction
import app.meep.paymentmethod.PaymentMethodListViewModel

class LoadPaymentDataSuspend(
    private val coroutineHost: PaymentMethodListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineHost.ioCoroutineScope.launch(block = AwaitStateAction(coroutineHost, null))
    }
}
