package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

/**
 * Opens legal agreements with a single true argument.
 */
private class OpenLegalAgreementsAction(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() = navigator.navigate(
        navCommand = NavRoute.ScreenRoute.LEGAL_AGREEMENTS,
        args = listOf(
            true,
        ),
    )
}
