package app.meep.di3

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import Da.MapGeometry
import lb.MapController
import lb.MapToolbarController
import map.panel.MapPanelContent

object AppModule {
    /**
     * Each binding below uses the root qualifier, no name qualifier and no secondary types.
     */
    val appModule: Module = Yl.a_2.a {
        val rootQualifier: StringQualifier = Wl.b_2.c

        val mapPanelContentDefinition = Ql.a_2(
            rootQualifier,
            MapPanelContent::class,
            null,
            MapScreenFactory.instance,
            Ql.c_2.Singleton,
            emptyList()
        )
        // The singleton definition is wrapped in a factory bound to this module before it is
        // queued.
        val mapPanelContentFactory: Rl.d_2 = r3.b_2.a(mapPanelContentDefinition, this)
        // Singletons are registered for eager creation when the module asks for it
        if (this.a) {
            this.c.add(mapPanelContentFactory)
        }

        // Factory kind, so every request builds a new instance from the coordinate and zoom
        // parameters.
        val mapControllerDefinition = Ql.a_2(
            rootQualifier,
            MapController::class,
            null,
            CoordinateFactory.instance,
            Ql.c_2.Factory,
            emptyList()
        )
        // Factory bindings are registered directly and are never queued for eager creation.
        this.b(Rl.a_2(mapControllerDefinition))

        val mapToolbarControllerDefinition = Ql.a_2(
            rootQualifier,
            MapToolbarController::class,
            null,
            EmptyBindingFactory.instance,
            Ql.c_2.Singleton,
            emptyList()
        )
        val mapToolbarControllerFactory: Rl.d_2 = r3.b_2.a(mapToolbarControllerDefinition, this)
        // Same eager-creation rule as the first singleton.
        if (this.a) {
            this.c.add(mapToolbarControllerFactory)
        }

        val mapGeometryDefinition = Ql.a_2(
            rootQualifier,
            MapGeometry::class,
            null,
            DefaultBindingFactory.instance,
            Ql.c_2.Singleton,
            emptyList()
        )
        val mapGeometryFactory: Rl.d_2 = r3.b_2.a(mapGeometryDefinition, this)
        // Same eager-creation rule as the other singletons.
        if (this.a) {
            this.c.add(mapGeometryFactory)
        }
    }
}
