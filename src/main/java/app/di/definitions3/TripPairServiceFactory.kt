package app.di.definitions3

import app.usecase.reserve.PostBuyProductDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PostBuyProductDependencies from two scope lookups; definition parameters in p2 are never
 * read.
 */
object TripPairServiceFactory : Function2<Scope, ParametersHolder, PostBuyProductDependencies> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PostBuyProductDependencies = PostBuyProductDependencies(
        p1.get(),
        p1.get(),
    )
}
