/*
 * Looks up the TalvoriaCard payment method through the view model's use case and, on success,
 * emits a Ready state with the first component's token; any other result emits nothing.
 */
package app.settings.state

import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZonePaymentMethod

internal class LoadTalvoriaTokenJob(
    private val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.useCase.findByType(ZonePaymentMethod.Type.TalvoriaCard)) {
            is Resource.Success -> {
                val (zonePaymentMethod, _) = result.data
                viewModel.emitState(RenrinexState.Ready(zonePaymentMethod.token))
            }
            else -> Unit
        }
    }
}
