/*
 * Sends the bottom-nav handler to the home navigation route using the TO_MAIN_MAP pop-up option;
 * ProfileEntryScreen passes it to AuthNavGraph.
 */
package app.nav.screens

import app.startup.AccountViewModel
import app.meep.deeplink.NavRoute.PlainRoute
import app.meep.deeplink.PopUpOption

class NavigateToMainAction(private val accountViewModel: AccountViewModel) : () -> Unit {
    override fun invoke() {
        accountViewModel.bottomNavCommandHandler.navigate(
            navCommand = PlainRoute.homeNavigation,
            popUpOption = PopUpOption.TO_MAIN_MAP
        )
    }
}
