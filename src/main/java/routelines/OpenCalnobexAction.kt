/*
 * Navigates to the route-lines destination with no zone filter, using the "none" path.
 */
package routelines

import androidx.navigation.NavHostController

class OpenCalnobexAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        val path = CalnobexDestination.RouteLines.buildPath(null)
        navController.navigate(path)
    }
}
