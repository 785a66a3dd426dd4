/*
 * Koin definition building PaymentSessionViewModel from two scope-resolved dependencies, ignoring
 * any injection parameters.
 */
package payment3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paymentsession.PaymentSessionViewModel

fun PaymentViewModelFactory(): (Scope, ParametersHolder) -> PaymentSessionViewModel = { scope,
                                                                                        _ ->
  PaymentSessionViewModel(
    scope.get(),
    scope.get(),
  )
}
