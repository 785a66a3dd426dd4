/*
 * The route screen's host content. After the flags test, it passes onBack to e.e_2.a, or
 * fallbackAction when onBack is null. It then casts uiState to RouteListState and takes one of
 * four branches. Each branch is wrapped by composer.L with its own key and closed by composer.D.
 */
package routelines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.meep.domain.models.transit.Route
import kotlin.jvm.internal.Lambda

class RoutesScreenContent(
    private val onBack: (() -> Unit)?,
    private val fallbackAction: w3.d_2?,
    private val uiState: MutableState<*>,
    private val viewModel: I8.m_2,
    private val onRouteSelected: (Route) -> Unit,
) : Lambda<Unit>(3), Function3<l5.b_2, Composer, Int, Unit> {
    override fun invoke(host: l5.b_2, composer: Composer, flags: Int) {
        // The same test as the item content uses: flags and 0x51 must equal 16, and composer.t()
        // must be true, for only composer.y() to run.
        if ((flags and 0x51) == 16 && composer.t()) {
            composer.y()
        } else {
            e.e_2.a(false, onBack ?: fallbackAction, composer, 0, 1)
            // Any value in uiState that is not a RouteListState makes this cast throw
            // ClassCastException.
            val state = uiState.value as RouteListState
            if (state is RouteListState.SuccessState || state == RouteListState.LoadingState) {
                composer.L(277920816)
                // Loading gives an empty list with loading true; success gives its routes with
                // loading false.
                val routes = (uiState.value as RouteListState as? RouteListState.SuccessState)?.routes ?: emptyList()
                val loading = uiState.value as RouteListState is RouteListState.LoadingState
                RouteListContent(routes, loading, RouteClickHandler(viewModel, onRouteSelected), ViewEventForwarder(viewModel), composer, 8)
                composer.D()
            } else if (state is RouteListState.ErrorState) {
                composer.L(278433711)
                Yc.b_2.a(fallbackAction, composer, 0)
                composer.D()
            } else if (state == RouteListState.IdleState) {
                composer.L(-1653576044)
                composer.D()
            } else {
                composer.L(278763954)
                composer.D()
            }
        }
    }
}
