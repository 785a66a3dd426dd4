/*
 * Koin factory for ReserveViewModel that unwraps a ReserveToken read from the caller's first
 * parameter.
 */
package app.reserve.di

import app.meep.domain.models.reserve.ReserveToken
import app.reserve.detail.ReserveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReserveViewModelFactory : (Scope, ParametersHolder) -> ReserveViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): ReserveViewModel {

        val reserveToken = params.component1<ReserveToken>().value

        // Arguments are positional, so the token must stay in the second slot, after one scope
        // dependency. Every other slot is filled by scope.get() with the type that position
        // expects, so the token's slot is the one to check when the constructor changes.
        return ReserveViewModel(
            scope.get(),
            reserveToken,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
