/*
 * Koin definition that ignores its scope and parameters and returns a new CameraPositionMapper;
 * AppModule registers it as the single CameraPositionSaver.
 */
package app.meep.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.cameramap.CameraPositionMapper

class EmptyBindingFactory : Function2<Scope, ParametersHolder, CameraPositionMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraPositionMapper {
        return CameraPositionMapper()
    }

    companion object {
        val instance = EmptyBindingFactory()
    }
}
