/*
 * Goes up one level on the held controller; the packs list tab screen uses it for navigate-up.
 */
package app.navigation.destinations

import androidx.navigation.NavHostController

internal class NavigateUpAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
