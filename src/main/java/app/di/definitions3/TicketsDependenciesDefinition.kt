package app.di.definitions3

import app.reserve.tickets.TicketsDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `app.reserve.tickets.TicketsDependencies` (AppServicesModule's `TicketsDependenciesDefinition`): built with no dependencies. */
internal object TicketsDependenciesDefinition : (Scope, ParametersHolder) -> TicketsDependencies {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TicketsDependencies = TicketsDependencies()
}
