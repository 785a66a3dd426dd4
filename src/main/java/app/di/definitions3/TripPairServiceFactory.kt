package app.di.definitions3

import app.usecase.reserve.PostBuyProductDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PostBuyProductDependencies from two scope lookups; the definition parameters are never
 * read.
 */
object TripPairServiceFactory : Function2<Scope, ParametersHolder, PostBuyProductDependencies> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PostBuyProductDependencies = PostBuyProductDependencies(
        scope.get(),
        scope.get(),
    )
}
