/*
 * Pushes the promotions list destination, a fixed route with no arguments, onto the held
 * controller's back stack.
 */
package app.navigation.destinations

import androidx.navigation.NavHostController

internal class NavigateToPromotionsAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(Route2.PromotionsList.route)
    }
}
