/*
 * Looks up the Talvoria card zone payment method and records in screen state whether that option
 * is available. Success sets the flag, failure clears it, and a loading result leaves state
 * unchanged.
 */
package app.meep.map

import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZonePaymentMethod

internal class LoadPaymentMethodsSuspend(private val viewModel: RealtimeScreenViewModel) {
    suspend operator fun invoke() {
        val findZonePaymentMethod = viewModel.reserveStatusRepository
        // findByType returns a single Resource, so this check runs once per call.
        findZonePaymentMethod.findByType(ZonePaymentMethod.Type.TalvoriaCard).also { resource ->
            if (resource is Resource.Loading) return@also

            if (resource is Resource.Success) {
                val zonePaymentMethod = resource.data
                viewModel.updateState(PaymentMethodsLoadedReducer)
            } else if (resource is Resource.Failure) {
                val error = resource.error
                viewModel.updateState(PaymentMethodsErrorReducer)
            }
        }
    }
}
