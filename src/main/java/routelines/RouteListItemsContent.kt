/*
 * Lays out the route items for a scope receiver. The flags test below decides whether anything is
 * built. Otherwise one value read through composer.i sets two things: the spacing of the
 * arrangement built by E.b_2.g and the last of four floats passed to r_2.b. G.b_2.a then gets
 * both, along with a RouteListItemsBuilder over the routes and click handler.
 */
package routelines

import androidx.compose.runtime.Composer
import app.meep.domain.models.transit.Route
import kotlin.jvm.internal.Lambda

class RouteListItemsContent(
    private val routes: ArrayList<Route>,
    private val onRouteClick: RouteClickHandler,
) : Lambda<Unit>(3), Function3<E.e_2, Composer, Int, Unit> {
    override fun invoke(scope: E.e_2, composer: Composer, flags: Int) {
        // The mask 0x51 keeps bits 0, 4 and 6. Flags 0x10 or 0x12 give 16 and take this branch
        // only when composer.t() is true; 0x11 gives 17 and always builds.
        if ((flags and 0x51) == 16 && composer.t()) {
            composer.y()
        } else {
            val spacing = E5.r_2.b
            // The same lookup is repeated below, so the arrangement gap and the fourth padding
            // argument always match.
            val arrangement = E.b_2.g((composer.i(spacing) as E5.m_2).g)
            G.b_2.a(
                null,
                null,
                androidx.compose.foundation.layout.r_2.b(
                    0.0f,
                    0.0f,
                    0.0f,
                    (composer.i(spacing) as E5.m_2).g,
                    7,
                ),
                false,
                arrangement,
                null,
                null,
                false,
                null,
                RouteListItemsBuilder(routes, onRouteClick),
                composer,
                0,
                491,
            )
        }
    }
}
