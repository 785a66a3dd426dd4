/*
 * Composes the on-demand search result screen using search information taken once from the shared
 * saved state. Its callbacks map to navigation: up through UpActionRef, zone leg tokens to
 * ZoneLegTokenToMainMap, home to a navigator reset, and search-again to notificationInbox.
 */
package app.search.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.booking.ui.OnDemandContent
import androidx.compose.animation.AnimatedContentScope
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.search.SearchInformation
import app.transit.routedetail.UpActionRef
import androidx.navigation.NavBackStackEntry
import app.fragment.FragmentManagerHolder
import kotlinx.coroutines.CoroutineScope

public class SearchRoute(
    public val host: CoroutineScope,
    public val fragment: FragmentManagerHolder,
    public val navigator: NavigationHandler,
    public val savedState: NavStateViewModel,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Removing consumes the entry. remember stops a recomposition from removing again and
        // getting null, which is also the result for a missing or differently typed entry.
        val searchInformation = remember { savedState.entries.remove("searchInformation") as? SearchInformation }
        val dismissRef = UpActionRef(navigator)
        val compoundRef = ZoneLegTokenToMainMap(navigator)
        val compoundRef1 = NavigateRefreshReference(navigator)
        val compoundRef2 = NavigateSearchAction(navigator)
        OnDemandContent.SearchResultScreen(searchInformation = searchInformation, host = host, fragment = fragment, upAction = dismissRef, zoneLegMapAction = compoundRef, homeAction = compoundRef1, searchAgainAction = compoundRef2)
    }
}
