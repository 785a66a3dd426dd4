/*
 * Turns a tapped menu item's id into a tracking event and a view model command. The first step
 * records an event only for the ids that have one; the second step always emits a command, a
 * navigation or logout for known ids and None for any other.
 */
package app.zone.ui

import app.meep.R
import app.tracking.events.MenuConsent
import app.tracking.events.MenuHelpEvent
import app.tracking.events.MenuLegalDocumentsEvent
import app.tracking.events.LogInRoute
import app.tracking.events.LogOutAction
import app.tracking.events.MenuShareEvent
import app.tracking.events.MenuVehiclesEvent
import app.tracking.events.Tracker
import app.meep.deeplink.NavRoute

class MenuItemClickHandler(
    private val viewModel: HomePersonalAreaViewModel,
    private val stateHolder: Tracker,
) : (Int) -> Unit {
    // The values matched below are the view ids of the menu items.
    override fun invoke(intValue: Int) {
        // Ids without an event here, such as account, support, licenses and notifications, are not
        // tracked but still navigate below.
        val event: Tracker.Event? = when (intValue) {
            // Both help ids share one event even though they lead to different screens below.
            R.id.menu_help_center, R.id.menu_help -> MenuHelpEvent
            R.id.menu_legal_documents -> MenuLegalDocumentsEvent
            R.id.menu_log_in -> LogInRoute
            R.id.menu_log_out -> LogOutAction
            R.id.menu_consent -> MenuConsent
            R.id.menu_share -> MenuShareEvent
            R.id.menu_vehicles -> MenuVehiclesEvent
            else -> null
        }
        if (event != null) {
            stateHolder.trackEvent(event)
        }
        // Called for every id; an unknown id still emits HomePersonalAction.None.
        viewModel.emitCommand(
            when (intValue) {
                R.id.menu_account -> HomePersonalAction.NavigateTo(NavRoute.DetailRoute.profile)
                R.id.menu_help -> HomePersonalAction.NavigateToContactUs
                R.id.menu_support -> HomePersonalAction.NavigateToContactForm
                R.id.menu_help_center -> HomePersonalAction.NavigateTo(NavRoute.SimpleRoute.Help())
                // The legal documents open on the help centre's legal section.
                R.id.menu_legal_documents -> HomePersonalAction.NavigateTo(NavRoute.SimpleRoute.Help(viewModel.legalDocuments))
                R.id.menu_licenses -> HomePersonalAction.NavigateTo(NavRoute.DetailRoute.about)
                R.id.menu_log_in -> HomePersonalAction.NavigateTo(NavRoute.DetailRoute.signIn)
                // Log out emits the Logout command rather than a route; its tracking event was
                // already recorded above.
                R.id.menu_log_out -> HomePersonalAction.Logout
                R.id.menu_notifications -> HomePersonalAction.NavigateTo(NavRoute.DetailRoute.notificationInbox)
                R.id.menu_consent -> HomePersonalAction.NavigateTo(NavRoute.DetailRoute.personalDataPermissions)
                R.id.menu_share -> HomePersonalAction.NavigateTo(NavRoute.SimpleRoute.Share)
                // Example: menu_vehicles first tracks MenuVehiclesEvent above, then navigates to
                // the vehicles route with the argument list [true].
                R.id.menu_vehicles -> HomePersonalAction.NavigateTo(NavRoute.DetailRoute.vehicles, listOf(true))
                else -> HomePersonalAction.None
            }
        )
    }
}
