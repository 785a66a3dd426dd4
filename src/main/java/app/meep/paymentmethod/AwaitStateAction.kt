/*
 * Suspends the caller until the analytics logger's deviceData await returns.
 */
package app.meep.paymentmethod

internal class AwaitStateAction(
    private val viewModel: PaymentMethodListViewModel,
) {
    suspend fun run() {
        viewModel.analyticsLogger.deviceData.await()
    }
}
