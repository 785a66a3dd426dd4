/*
 * Looks up the zone payment method of type AlsaPlusCard. On success it starts registration with
 * that method's token on the view model's IO coroutine scope. A loading result does nothing, and a
 * failure is only logged at debug level.
 */
package app.signup.phone

import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import kotlinx.coroutines.launch
import app.logging.AppLogger

suspend fun FetchAlsaPlusTokenCoroutine(
    viewModel: SignUpViewModel,
    verificationId: String,
    countryId: String,
) {

    when (val zonePaymentMethodResult = viewModel.zonePaymentMethodFinder.findByType(ZonePaymentMethod.Type.AlsaPlusCard)) {
        is Resource.Loading -> {
            Unit
        }

        is Resource.Success -> {
            val alsaPlusToken = zonePaymentMethodResult.data.zonePaymentMethod.token.value
            // The launched job is not awaited, so this function returns before registration
            // finishes.
            viewModel.ioCoroutineScope.launch(
                block = RegisterLambda(
                    viewModel,
                    alsaPlusToken,
                    verificationId,
                    countryId
                )
            )
        }

        is Resource.Failure -> {
            AppLogger.instance.debug("getZonePaymentMethodByType alsa plus error")
        }
    }
}
