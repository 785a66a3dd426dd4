/*
 * Koin definition that wraps the scope's KeyValueStore in a new ReservationDelegate.
 */
package app.di.definitions2

import app.meep.realtime.KeyValueStore
import elvanix.ReservationDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ZoneRepositoryModule : Function2<Scope, ParametersHolder, ReservationDelegate> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ReservationDelegate {
    return ReservationDelegate(scope.get<KeyValueStore>())
  }
}
