/*
 * Wraps the Screen composable in a callable object that passes on its navigator and the two
 * constructor values, named modifier and state, unchanged.
 */
package app.zone.ui

import androidx.compose.runtime.Composable
import app.nav.screens.NavigateToForm
import app.nav.screens.NavigateToHelp
import app.meep.deeplink.NavigationHandler

class HomePersonalScreenContent(
    private val navigator: NavigationHandler,
    private val modifier: NavigateToForm,
    private val state: NavigateToHelp
) {
    @Composable
    operator fun invoke() {
        Screen(navigator, modifier, state)
    }
}
