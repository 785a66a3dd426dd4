/*
 * Turns a card-add outcome into a queued payment message, CreditCardAdded for success and
 * CreditCardError for failure, and then calls onDone.
 */
package app.paymentmethods.webview

import payments.PaymentErrorQueue
import payments.PaymentErrorQueue.PaymentErrorType

class CreditCardAddResultHandler(
    private val viewModel: PaymentErrorQueue,
    private val onDone: () -> Unit,
) {
    operator fun invoke(result: CreditCardAddResult) {
        when (result) {
            is CreditCardAddResult.CreditCardAddSuccess -> {
                viewModel.enqueueError(PaymentErrorType.CreditCardAdded)
            }

            is CreditCardAddResult.CreditCardAddError -> {
                viewModel.enqueueError(PaymentErrorType.CreditCardError)
            }
        }
        // Runs after either branch, so the flow closes whatever the outcome.
        onDone()
    }
}
