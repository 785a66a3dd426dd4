/*
 * Creates a TransportZoneLoader from three unqualified scope lookups, each resolved by the type of
 * the constructor parameter it fills.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import valrelor.TransportZoneLoader

object OrderFactory : Function2<Scope, ParametersHolder, TransportZoneLoader> {
  override operator fun invoke(owner: Scope, data: ParametersHolder): TransportZoneLoader =
    TransportZoneLoader(owner.get(), owner.get(), owner.get())
}
