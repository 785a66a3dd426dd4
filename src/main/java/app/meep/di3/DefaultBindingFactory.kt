/*
 * Koin definition that ignores its scope and parameters and returns a new MapGeometryImpl;
 * AppModule registers it as the single MeepPolyUtil.
 */
package app.meep.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import geo.maps.MapGeometryImpl

class DefaultBindingFactory : Function2<Scope, ParametersHolder, MapGeometryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MapGeometryImpl {
        return MapGeometryImpl()
    }

    companion object {
        val instance = DefaultBindingFactory()
    }
}
