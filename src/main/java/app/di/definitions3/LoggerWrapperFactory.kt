/*
 * Builds PlaceSourceHolder from one scope lookup, with the dependency type taken from the
 * constructor; parameters are never read.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import place.location.PlaceSourceHolder

object LoggerWrapperFactory : Function2<Scope, ParametersHolder, PlaceSourceHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PlaceSourceHolder = PlaceSourceHolder(
        scope.get(),
    )
}
