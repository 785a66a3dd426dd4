/*
 * Lists the travel card navigation destinations, each a data object carrying its fixed route
 * string.
 */
package app.navigation

sealed class TravelCardRoute(private val routeStr: String) {
    /**
     * Read-only view of the constructor string, passed to navigate and popUpTo as the destination
     * key.
     */
    val route: String
        get() = routeStr

    data object Onboarding : TravelCardRoute("travel-card/onboarding")

    data object List : TravelCardRoute("travel-card/list")

    data object TicketInfo : TravelCardRoute("travel-card/list/info")

    data object AddTravelCard : TravelCardRoute("travel-card/add")

    data object PurchaseConfirmation : TravelCardRoute("travel-card/confirmation")
}
