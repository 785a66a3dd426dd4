/*
 * Builds a PageLoader from the Koin scope, resolving limits, retryPolicy and fetcher by their
 * constructor types; the parameters holder is unused.
 */
package di

import app.pageload.PageLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PageLoaderDefinition: Function2<Scope, ParametersHolder, PageLoader> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PageLoader {
        return PageLoader(
            limits = scope.get(),
            retryPolicy = scope.get(),
            fetcher = scope.get(),
        )
    }
}
