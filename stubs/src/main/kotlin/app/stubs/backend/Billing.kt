// Stand-in for the billing (payment) service that the app's back end charges through, which can't be had: it declines
// every charge (unpaid) unless a test's own call sets it paid (`backend.billing.paid = true`); nothing else sets it.
package app.stubs.backend

/** The billing service behind [LocalBackend]: [charge] answers whether the charge is paid. */
class Billing {
    /** Set only by a test's own call; the start and every other run leave it unpaid. */
    @Volatile
    var paid: Boolean = false

    /** Charges [amount] to the user's payment method [paymentMethodToken]: paid only when a test set [paid]. */
    @Suppress("UNUSED_PARAMETER")
    internal fun charge(amount: Any?, paymentMethodToken: String?): Boolean = paid
}

/** The answer of an endpoint whose charge was declined, in the app's error shape. */
internal fun LocalBackend.paymentDeclined() = LocalBackend.Answer(
    402, mapOf("timestamp" to System.currentTimeMillis(), "errors" to listOf(mapOf("id" to "PAYMENT_DECLINED", "message" to "The payment was declined", "level" to "ERROR"))),
    message = "billing: declined",
)
