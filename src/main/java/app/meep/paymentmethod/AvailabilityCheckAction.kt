/*
 * Emits ShowZoneChangeDialog only when the zone repository's isZoneAf check and the analytics
 * segment check both return true.
 */
package app.meep.paymentmethod

internal class AvailabilityCheckAction(
    private val viewModel: PaymentMethodListViewModel,
) {
    suspend fun run() {
        if (!viewModel.zoneRepository.isZoneAf()) {
            return
        }

        val isAvailable = viewModel.analyticsLogger.isSegmentAvailable()
        if (isAvailable) {
            viewModel.emitCommand(ShowZoneChangeDialog)
        }
    }
}
