/*
 * Names the four ferry ticket screens, each one a singleton that carries its route string.
 */
package app.ferry.tickets

sealed class FerryRoute(val routeName: String) {
    data object FerryTicketList: FerryRoute("ferryTicketList")
    data object FerryTicketInfo: FerryRoute("ferryTicketInfo")
    data object BuyFerryTicket: FerryRoute("buyFerryTicket")
    data object PurchaseConfirmation: FerryRoute("purchaseConfirmation")

    /** The callers' names for this route (`FerryRoute.X.instance.routeName`, `X.route`). */
    val instance: FerryRoute get() = this
    /**
     * Both properties return this object or its routeName unchanged.
     */
    val route: String get() = routeName
}
