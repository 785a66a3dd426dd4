/*
 * Chooses how to go back: when the held route equals the main route "packsandpromotions", the
 * controller navigates up; any other route invokes the fallback instead.
 */
package app.navigation.destinations

import androidx.navigation.NavHostController
import app.search.flow.PromotionsUpReference

internal class BackOrFallbackAction(
    private val route: String,
    private val navigator: NavHostController,
    private val fallback: PromotionsUpReference,
) : () -> Unit {
    override fun invoke() {
        if (route == Route2.Main.route) {
            navigator.navigateUp()
        } else {
            fallback.invoke()
        }
    }
}
