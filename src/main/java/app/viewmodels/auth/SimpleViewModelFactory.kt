package app.viewmodels.auth

import app.imagepicker.ZoneStateStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.TokenHolder

/**
 * Koin definition that builds a ZoneStateStore around a TokenHolder resolved from the scope; it
 * needs no injection parameters.
 */
object SimpleViewModelFactory : Function2<Scope, ParametersHolder, ZoneStateStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): ZoneStateStore {
        val service = scope.get<TokenHolder>()
        return ZoneStateStore(service)
    }
}
