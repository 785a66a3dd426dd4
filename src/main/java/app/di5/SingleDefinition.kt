/*
 * Supplies the ScreenTimer singleton, built around the Tracker resolved from the same Koin scope.
 */
package app.di5

import app.tracking.events.Tracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timing.ScreenTimer

object SingleDefinition : (Scope, ParametersHolder) -> ScreenTimer {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ScreenTimer {
        // Resolves Tracker with no qualifier and no parameters.
        return ScreenTimer(scope.get(Tracker::class, null, null))
    }
}
