package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zone.AreaCoordinateResolver

/**
 * Builds AreaCoordinateResolver from one scope lookup and ignores p2.
 */
object RemoteWrapperFactory : Function2<Scope, ParametersHolder, AreaCoordinateResolver> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): AreaCoordinateResolver = AreaCoordinateResolver(
        p1.get(),
    )
}
