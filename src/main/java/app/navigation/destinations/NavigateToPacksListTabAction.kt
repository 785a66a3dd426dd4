/*
 * Navigation options that pop the back stack up to and including an existing packs list entry,
 * matched by its template, so only the new packs list entry remains.
 */
package app.navigation.destinations

import androidx.navigation.NavOptionsBuilder

internal class NavigateToPacksListTabAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(
        navOptionsBuilder: NavOptionsBuilder
    ) {
        navOptionsBuilder.popUpTo(Route2.PacksList.route, popUpToBuilder = PopUpToStartAction.instance)
    }

    companion object {
        val instance = NavigateToPacksListTabAction()
    }
}
