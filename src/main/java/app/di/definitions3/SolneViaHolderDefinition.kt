package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.reserve.tickets.SolneViaHolder
import remote.api2.ApiService

/**
 * Builds a SolneViaHolder from remote.api2.ApiService; the parameters holder is ignored.
 */
internal object SolneViaHolderDefinition : Function2<Scope, ParametersHolder, SolneViaHolder> {
    /**
     * Null qualifier and null parameters select the unqualified ApiService binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SolneViaHolder = SolneViaHolder(scope.get<ApiService>())
}
