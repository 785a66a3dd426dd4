package app.di.definitions2

import repository3.PaymentMethodRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope

/**
 * Koin definition for PaymentMethodRepositoryImpl; the three untyped gets are inferred from the
 * constructor's parameter types.
 */
object ZoneCardProductsModule : Function2<Scope, ParametersHolder, PaymentMethodRepositoryImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PaymentMethodRepositoryImpl {
    return PaymentMethodRepositoryImpl(
      p1.get(),
      p1.get(),
      p1.get(),
      p1.get<Boolean>(qualifier("ShowZoneCardProducts"))
    )
  }
}
