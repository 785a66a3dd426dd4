/*
 * Goes up one level on the held controller; the screen that reads the packId argument uses it for
 * navigate-up.
 */
package app.navigation.destinations

import androidx.navigation.NavHostController

internal class NavigateUpFromPurchaseAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
