/*
 * Supplies ReserveNotifier without dependencies; invoke discards both arguments, so the notifier
 * can be resolved before any other binding exists.
 */
package app.di.definitions3

import app.reserve.tickets.ReserveNotifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `app.reserve.tickets.ReserveNotifier` (AppServicesModule's `ReserveNotifierDefinition`).
 */
object ReserveNotifierDefinition : (Scope, ParametersHolder) -> ReserveNotifier {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveNotifier = ReserveNotifier()
}
