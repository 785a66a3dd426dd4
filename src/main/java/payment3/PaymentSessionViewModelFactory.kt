/*
 * Supplies the Koin definition for TopUpViewModel: token and repository are the first two
 * injection parameters in that order, and the "BaseUrl" value plus two more dependencies come from
 * the scope.
 */
package payment3

import app.meep.domain.models.paymentmethod.PaymentMethodToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.topup.webview.TopUpRepository
import app.topup.webview.TopUpViewModel

fun PaymentSessionViewModelFactory(): (Scope, ParametersHolder) -> TopUpViewModel = { scope,
                                                                                      (token: PaymentMethodToken, repository: TopUpRepository) ->
  TopUpViewModel(
    scope.get(qualifier = named("BaseUrl")),
    token.value,
    repository,
    scope.get(),
    scope.get(),
  )
}
