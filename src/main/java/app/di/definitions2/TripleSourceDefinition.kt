/*
 * Builds a PageLoader whose remote source, item cache and page cache are each resolved from the
 * scope by their parameter types.
 */
package app.di.definitions2

import app.meep.linepattern.PageLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TripleSourceDefinition : Function2<Scope, ParametersHolder, PageLoader> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = PageLoader(
        remoteSource = scope.get(),
        itemCache = scope.get(),
        pageCache = scope.get(),
    )
}
