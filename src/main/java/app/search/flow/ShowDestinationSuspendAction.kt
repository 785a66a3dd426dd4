/*
 * Opens the SHOW_DESTINATION detail route only when the showDestination flag given at construction
 * is true. When the flag is false, invoke returns without navigating.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import kotlinx.coroutines.CoroutineScope

private class ShowDestinationSuspendAction(
    private val showDestination: Boolean,
    private val navigator: NavigationHandler,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (showDestination) {
            navigator.navigate(
                navCommand = NavRoute.DetailRoute.SHOW_DESTINATION,
            )
        }
    }
}
