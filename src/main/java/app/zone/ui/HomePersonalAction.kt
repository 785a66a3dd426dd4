/*
 * Defines the closed set of actions the personal home area can raise, each matched by type in
 * HomeActionHandler.
 */
package app.zone.ui

import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.PopUpOption

sealed interface HomePersonalAction {
    data object None : HomePersonalAction
    /**
     * Only the route is required; by default it navigates with no arguments, no optional arguments
     * and PopUpOption.NONE.
     */
    data class NavigateTo(
        val navCommand: NavRoute,
        val arguments: List<Any> = emptyList(),
        val optionalArguments: Map<NavArg, Any> = emptyMap(),
        val popUpOption: PopUpOption = PopUpOption.NONE,
    ) : HomePersonalAction
    data object NavigateToContactForm : HomePersonalAction
    data object NavigateToContactUs : HomePersonalAction
    data object Logout : HomePersonalAction
    /** Asks the screen to have the menu built again. */
    data object ReloadDataAction : HomePersonalAction
}
