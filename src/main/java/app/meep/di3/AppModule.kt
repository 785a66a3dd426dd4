package app.meep.di3

import org.koin.core.module.Module
import org.koin.dsl.module
import geo.MeepPolyUtil
// import lb.MapController  // joins when the map camera (cameramap) is in the build
// import lb.MapToolbarController  // joins when the map camera (cameramap) is in the build
// import map.panel.MapPanelContent  // joins when map/panel is in the build

object AppModule {
    /**
     * Each binding below uses the root qualifier, no name qualifier and no secondary types.
     */
    val appModule: Module = module {
        // single<MapPanelContent>(definition = MapScreenFactory.instance)  // joins when map/panel is in the build

        // Factory kind, so every request builds a new instance from the coordinate and zoom
        // parameters.
        // factory<MapController>(definition = CoordinateFactory.instance)  // joins when the map camera (cameramap) is in the build

        // single<MapToolbarController>(definition = EmptyBindingFactory.instance)  // joins when the map camera (cameramap) is in the build

        single<MeepPolyUtil>(definition = DefaultBindingFactory.instance)
    }
}
