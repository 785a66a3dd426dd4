/*
 * Wraps a NavHostController as a no-argument callback that navigates up one destination.
 */
package app.meep.servicesupdates

import androidx.navigation.NavHostController

class NavigateBackReference(private val receiver: NavHostController) : () -> Unit {
    override fun invoke() {
        receiver.navigateUp()
    }
}
