/*
 * Navigates to the packs and promotions screen and passes a single route argument, true, in the
 * navigator's argument list.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class OpenLegalAgreementsAction(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() = navigator.navigate(
        navCommand = NavRoute.ScreenRoute.packsAndPromotions,
        args = listOf(
            true,
        ),
    )
}
