package app.meep.di3

import org.koin.core.module.Module
import org.koin.dsl.module
import Da.MapGeometry
import app.meep.camera.MapController
import lb.MapToolbarController
import map.panel.MapPanelContent

object AppModule {
    /**
     * Each binding below uses the root qualifier, no name qualifier and no secondary types.
     */
    val appModule: Module = module {
        single<MapPanelContent>(definition = MapScreenFactory.instance)

        // Factory kind, so every request builds a new instance from the coordinate and zoom
        // parameters.
        factory<MapController>(definition = CoordinateFactory.instance)

        single<MapToolbarController>(definition = EmptyBindingFactory.instance)

        single<MapGeometry>(definition = DefaultBindingFactory.instance)
    }
}
