/*
 * Koin definition that builds a PaymentMethodRepositoryImpl; the ParametersHolder is not used.
 */
package app.di.definitions2

import repository3.PaymentMethodRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope

object ZoneCardProductsModule : Function2<Scope, ParametersHolder, PaymentMethodRepositoryImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentMethodRepositoryImpl {
    // The first three lookups take their types from the constructor's parameter types by
    // inference. The fourth is a Boolean found under the ShowZoneCardProducts qualifier.
    return PaymentMethodRepositoryImpl(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get<Boolean>(qualifier("ShowZoneCardProducts"))
    )
  }
}
