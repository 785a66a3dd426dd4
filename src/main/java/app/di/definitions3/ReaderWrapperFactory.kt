package app.di.definitions3

import app.holders2.CookieHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CookieHolder from one scope lookup; p2 is never read.
 */
object ReaderWrapperFactory : Function2<Scope, ParametersHolder, CookieHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CookieHolder = CookieHolder(
        p1.get(),
    )
}
