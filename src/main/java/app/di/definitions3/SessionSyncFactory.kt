package app.di.definitions3

import Xl.Scope
import Ul.a_2
import app.meep.zonecard2.ZonePaymentMethodsLoader

/**
 * Each of the three arguments is looked up by its inferred constructor parameter type; the second
 * invoke argument is ignored.
 */
object SessionSyncFactory : Function2<Scope, a_2, ZonePaymentMethodsLoader> {
  override operator fun invoke(
    factory: Scope,
    bundle: a_2,
  ): ZonePaymentMethodsLoader =
    ZonePaymentMethodsLoader(factory.get(), factory.get(), factory.get())
}
