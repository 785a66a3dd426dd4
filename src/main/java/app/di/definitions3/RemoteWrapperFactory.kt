package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zone.AreaCoordinateResolver

/**
 * Builds AreaCoordinateResolver from one scope lookup and ignores parameters.
 */
object RemoteWrapperFactory : Function2<Scope, ParametersHolder, AreaCoordinateResolver> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AreaCoordinateResolver = AreaCoordinateResolver(
        scope.get(),
    )
}
