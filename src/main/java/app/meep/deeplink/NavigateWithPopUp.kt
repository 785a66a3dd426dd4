/*
 * Navigation options that pop back to the current graph's start destination, keeping it, and
 * launch single-top so the target is not stacked twice.
 */
package app.meep.deeplink

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

class NavigateWithPopUp(private val controller: NavController) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigateOptions: NavOptionsBuilder) {
        // Reads the graph at each call, so the controller must already have one set.
        val graph = controller.graph
        val navGraphId = graph.findStartDestination().id
        navigateOptions.popUpTo(navGraphId)
        val isSingleTop = true
        navigateOptions.launchSingleTop = isSingleTop
    }
}
