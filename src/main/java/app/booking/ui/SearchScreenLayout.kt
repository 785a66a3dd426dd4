/*
 * Wraps a SearchScreen call in a composable function object, so the screen can be passed as
 * content while its arguments are fixed at construction.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.meep.domain.models.search.SearchInformation
import app.search.flow.CompanyZoneLegMapAction
import app.search.flow.NavigateCurrentLocationAction
import app.search.flow.NavigateRefreshReference
import app.snackbar.SnackbarsHostState
import app.transit.routedetail.ResetRef

/**
 * Composable wrapper that renders SearchScreen with the captured arguments.
 */
class SearchScreenLayout(
    private val information: SearchInformation?,
    private val activity: FragmentManager,
    private val listener: SnackbarsHostState,
    private val onSearch: ResetRef,
    private val navigator: NavigateRefreshReference,
    private val pageState: CompanyZoneLegMapAction,
    private val stateHolder: NavigateCurrentLocationAction
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are forwarded positionally in constructor order, so they must match
        // SearchScreen's parameter order; the FragmentManager is held as activity and the
        // NavigateCurrentLocationAction as stateHolder.
        SearchScreen(
            information,
            activity,
            listener,
            onSearch,
            navigator,
            pageState,
            stateHolder
        )
    }
}
