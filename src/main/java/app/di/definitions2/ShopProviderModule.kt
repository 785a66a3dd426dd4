/*
 * Koin definition that builds a BooleanDelegate from the scope's ReadinessState.
 */
package app.di.definitions2

import delegation.BooleanDelegate
import app.readiness.ReadinessState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShopProviderModule : Function2<Scope, ParametersHolder, BooleanDelegate> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): BooleanDelegate {
    return BooleanDelegate(scope.get<ReadinessState>())
  }
}
