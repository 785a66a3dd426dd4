/*
 * Builds a MapCamera from Koin injection parameters; AppModule registers its shared instance as
 * the MapController factory.
 */
package app.meep.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.domain.models.coordinate.Coordinate
import app.meep.cameramap.MapCamera

class CoordinateFactory : Function2<Scope, ParametersHolder, MapCamera> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MapCamera {
        // Parameters: the camera coordinate at index 0 and the zoom at index 1
        val coordinate = parameters.elementAt(0, Coordinate::class) as Coordinate
        // Casting through Number accepts any boxed numeric zoom, so an Int 15 or a Double 15.0
        // both become 15.0f.
        val zoom = (parameters.elementAt(1, Float::class) as Number).toFloat()
        return MapCamera(coordinate, zoom)
    }

    companion object {
        val instance = CoordinateFactory()
    }
}
