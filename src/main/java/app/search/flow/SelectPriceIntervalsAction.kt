/*
 * Puts the price intervals in the shared state holder, then opens the pricing info screen with the
 * zone name as its only route argument.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.fares.PriceByInterval

class SelectPriceIntervalsAction(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (String, List<PriceByInterval>) -> Unit {
    override fun invoke(companyZoneName: String, priceByIntervals: List<PriceByInterval>) {
        // The list goes through the state holder. Only companyZoneName travels in the navigation
        // arguments.
        stateHolder.entries["priceByIntervals"] = priceByIntervals

        navigator.navigate(
            navCommand = NavRoute.ScreenRoute.pricingInfo,
            args = listOf(companyZoneName),
        )
    }
}
