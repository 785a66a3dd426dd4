package app.di.definitions3

import app.holders2.CookieHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CookieHolder from one scope lookup; parameters are never read.
 */
object ReaderWrapperFactory : Function2<Scope, ParametersHolder, CookieHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CookieHolder = CookieHolder(
        scope.get(),
    )
}
