/*
 * A composable content lambda that shows SearchResultScreen for the captured search information.
 * It passes the coroutine scope, fragment manager, up-action reference, map transition state and
 * both navigation actions through unchanged.
 */
package app.booking.ui

import androidx.fragment.app.FragmentManager
import app.meep.domain.models.search.SearchInformation
import app.search.flow.NavigateHomeAction
import app.search.flow.NavigateSearchAction
import app.search.flow.ZoneLegTokenToMainMap
import app.transit.routedetail.UpActionRef
import kotlinx.coroutines.CoroutineScope
import runtime.ChangedFlags
import androidx.compose.runtime.Composer

class SearchInformationLambda(
    private val searchUpdateInput: SearchInformation,
    private val cs: CoroutineScope,
    private val itinerary: FragmentManager,
    private val itineraryId: UpActionRef,
    private val state: ZoneLegTokenToMainMap,
    private val collectIn: NavigateHomeAction,
    private val navigateSearchAction: NavigateSearchAction,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // NavigateSearchAction is passed as the then parameter and NavigateHomeAction as
        // collectIn. ChangedFlags.update receives the captured flags ORed with 1. The changed
        // value passed to invoke is never read, so recomposition flags come only from the
        // constructor.
        SearchResultScreen(
            searchInformation = searchUpdateInput,
            cs = cs,
            itinerary = itinerary,
            itineraryId = itineraryId,
            state = state,
            collectIn = collectIn,
            then = navigateSearchAction,
            composer = composer,
            rememberChanged = ChangedFlags.update(changedFlags or 1)
        )
    }
}
