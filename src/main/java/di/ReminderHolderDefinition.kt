/*
 * Builds a ReminderHolder whose single repository dependency is resolved by type from the Koin
 * scope; the parameters holder is not read.
 */
package di

import app.scheduling.ReminderHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReminderHolderDefinition: Function2<Scope, ParametersHolder, ReminderHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ReminderHolder {
        return ReminderHolder(
            repository = scope.get(),
        )
    }
}
