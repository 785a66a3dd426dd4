/*
 * Koin definition that creates a CoordinateUtils with no dependencies; every call returns a new
 * object, so whether callers share one depends on how it is registered.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import geo.CoordinateUtils

class DefaultFactoryDefinition : Function2<Scope, ParametersHolder, CoordinateUtils> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): CoordinateUtils {
        return CoordinateUtils()
    }

    companion object {
        val instance: DefaultFactoryDefinition = DefaultFactoryDefinition()
    }
}
