/*
 * Creates a ZonePaymentMethodsLoader from three unqualified scope lookups, evaluated left to
 * right, each resolved by the type of the constructor parameter it fills.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.meep.zonecard2.ZonePaymentMethodsLoader

object SessionSyncFactory : Function2<Scope, ParametersHolder, ZonePaymentMethodsLoader> {
  override operator fun invoke(
    factory: Scope,
    bundle: ParametersHolder,
  ): ZonePaymentMethodsLoader =
    ZonePaymentMethodsLoader(factory.get(), factory.get(), factory.get())
}
