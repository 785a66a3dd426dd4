/*
 * Looks up the TalvoriaCard payment method in the view model's preferences and mirrors the outcome
 * into loadingState: true on success, false on failure.
 */
package selvoro

import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import kotlinx.coroutines.flow.update

class TalvoriaCardMethodsLoaderRef(
    private val viewModel: SelvoRoViewModel
) {

    suspend fun load() {
        // A Loading result leaves loadingState as it was; load suspends, so it must run in a
        // coroutine.
        when (val resource = viewModel.preferences.findByType(ZonePaymentMethod.Type.TalvoriaCard)) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                val data = resource.data
                viewModel.loadingState.update { true }
            }
            is Resource.Failure -> {
                resource.error
                viewModel.loadingState.update { false }
            }
        }
    }
}
