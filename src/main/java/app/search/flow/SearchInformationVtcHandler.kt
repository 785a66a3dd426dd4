package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.search.SearchInformation

/**
 * Opens VTC (taxi) booking for a picked result, handing over its search information.
 */
class SearchInformationVtcHandler(
    private val navStateViewModel: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (SearchInformation) -> Unit {
    override fun invoke(searchInformation: SearchInformation) {
        navStateViewModel.entries["searchInformation"] = searchInformation
        navigator.navigate(navCommand = NavRoute.ScreenRoute.vtc)
    }
}
