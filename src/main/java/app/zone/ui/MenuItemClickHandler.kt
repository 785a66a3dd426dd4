package app.zone.ui

import app.tracking.events.MenuConsent
import app.tracking.events.MenuHelpEvent
import app.tracking.events.MenuLegalDocumentsEvent
import app.tracking.events.LogInRoute
import app.tracking.events.LogOutAction
import app.tracking.events.MenuShareEvent
import app.tracking.events.MenuVehiclesEvent
import app.tracking.events.Tracker
import app.meep.deeplink.NavRoute

/**
 * Maps a menu item view id to an analytics event and a view model action.
 */
class MenuItemClickHandler(
    private val viewModel: HomePersonalAreaViewModel,
    private val stateHolder: Tracker,
) : (Int) -> Unit {
    // The values matched below are the view ids of the menu items.
    override fun invoke(intValue: Int) {
        // Ids without an event still run the action mapping below, and an unknown id yields no
        // event.
        val event: Tracker.Event? = when (intValue) {
            // Both ids track the help event, but below they lead to different actions: a web page
            // with no document and the help screen.
            2131362254, 2131362250 -> MenuHelpEvent
            2131362258 -> MenuLegalDocumentsEvent
            2131362261 -> LogInRoute
            2131362262 -> LogOutAction
            2131362265 -> MenuConsent
            2131362267 -> MenuShareEvent
            2131362268 -> MenuVehiclesEvent
            else -> null
        }
        // Nothing is tracked for items with no event, such as account, support, licenses and
        // notifications.
        if (event != null) {
            stateHolder.trackEvent(event)
        }
        // A command is always emitted; unmatched ids send HomePersonalAction.None instead of being
        // skipped.
        viewModel.emitCommand(
            when (intValue) {
                2131362249 -> HomePersonalAction.NavigateTo(NavRoute.DetailRoute.profile)
                2131362250 -> HomePersonalAction.NavigateToContactUs
                2131362251 -> HomePersonalAction.NavigateToContactForm
                2131362254 -> HomePersonalAction.NavigateTo(NavRoute.SimpleRoute.Help())
                // The legal documents open on the help centre's legal section.
                2131362258 -> HomePersonalAction.NavigateTo(NavRoute.SimpleRoute.Help(viewModel.legalDocuments))
                2131362260 -> HomePersonalAction.NavigateTo(NavRoute.DetailRoute.about)
                2131362261 -> HomePersonalAction.NavigateTo(NavRoute.DetailRoute.signIn)
                2131362262 -> HomePersonalAction.Logout
                2131362264 -> HomePersonalAction.NavigateTo(NavRoute.DetailRoute.notificationInbox)
                2131362265 -> HomePersonalAction.NavigateTo(NavRoute.DetailRoute.personalDataPermissions)
                2131362267 -> HomePersonalAction.NavigateTo(NavRoute.SimpleRoute.Share)
                // The vehicles route gets one extra argument, a list holding true.
                2131362268 -> HomePersonalAction.NavigateTo(NavRoute.DetailRoute.vehicles, listOf(true))
                else -> HomePersonalAction.None
            }
        )
    }
}
