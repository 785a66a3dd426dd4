package app.di.definitions2

import app.meep.realtime.KeyValueStore
import elvanix.ReservationDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition building a ReservationDelegate over the KeyValueStore.
 */
object ZoneRepositoryModule : Function2<Scope, ParametersHolder, ReservationDelegate> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ReservationDelegate {
    return ReservationDelegate(p1.get<KeyValueStore>())
  }
}
