/*
 * Registers a Koin module that binds four map and geometry types to shared factory objects: three
 * as singletons and one as a per-request factory.
 */
package app.meep.di3

import org.koin.core.module.Module
import org.koin.dsl.module
import geo.MeepPolyUtil
import app.meep.camera.MapController
import app.meep.camera.CameraPositionSaver
import app.meep.cameramap.MapCamera
import map.panel.MapPanelContent

object AppModule {
    val appModule: Module = module {
        single<MapPanelContent>(definition = MapScreenFactory.instance)

        // Koin builds a fresh instance for each request, and callers must supply the coordinate
        // and zoom parameters.
        factory<MapController>(definition = CoordinateFactory.instance)

        single<CameraPositionSaver<MapCamera, Any>>(definition = EmptyBindingFactory.instance)

        single<MeepPolyUtil>(definition = DefaultBindingFactory.instance)
    }
}
