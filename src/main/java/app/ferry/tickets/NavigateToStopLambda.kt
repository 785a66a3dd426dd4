/*
 * Builds navigation options that pop the back stack to the ferry ticket list route, using
 * PopUpToInclusiveState.
 */
package app.ferry.tickets

import androidx.navigation.NavOptionsBuilder

object NavigateToStopLambda : (NavOptionsBuilder) -> Unit {
    override operator fun invoke(builder: NavOptionsBuilder) {
        val routeName = FerryRoute.FerryTicketList.instance.routeName
        builder.popUpTo(popUpToBuilder = PopUpToInclusiveState, route = routeName)
    }
}
