/*
 * Hosts three settings destinations in a NavHost that starts at the about page and moves between
 * them with a hand-made NavigationHandler. The handler maps navigate to NavHostController.navigate
 * on the route's uri and up to popBackStack. It ignores arguments, optional arguments and pop-up
 * options, and clear and reset do nothing. The test checks each page's text and selects the
 * language, then pops twice to return to about.
 */
package app.nav.screens

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavRoute.DetailRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption
import app.meep.deeplink.composable
import app.theme.AppThemeContent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** SettingsNavGraph's about, language and personal-data pages (their destinations as the graph registers them). */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aboutThenLanguageThenPersonalData() {
        // Declared lateinit because the controller exists only once setContent has composed. The
        // handler reads it on each call, so using the handler before composition would throw.
        lateinit var nav: NavHostController
        val handler = object : NavigationHandler {
            override fun navigate(navCommand: NavRoute, args: List<Any>, optionalArgs: Map<NavArg, Any?>, popUpOption: PopUpOption) { nav.navigate(navCommand.uri) }
            override fun clear() {}
            override fun up() { nav.popBackStack() }
            override fun reset() {}
        }
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    nav = rememberNavController()
                    NavHost(nav, DetailRoute.about.uri) {
                        // Every destination gets the same handler, so a page's own up or navigate
                        // calls reach the same controller the test drives.
                        composable(DetailRoute.about) { ScreenWithUpLambda(handler)(this, it) }
                        composable(DetailRoute.locale) { SimpleScreenLambda(handler)(this, it) }
                        composable(DetailRoute.personalDataPermissions) { ViewModelScreenLambda(handler)(this, it) }
                    }
                }
            }
        }
        compose.onNodeWithText("2.0.76.release").assertExists()
        compose.onNodeWithText("Koin - Apache License 2.0").assertExists()
        // runOnIdle runs the navigation on the UI thread after composition has settled. The next
        // lookup then waits for the new page to appear.
        compose.runOnIdle { handler.navigate(DetailRoute.locale) }
        compose.onNodeWithText("Choose language").assertExists()
        // The app's one language (its strings are English), shown selected: the device's language.
        compose.onNode(hasText("English") and isSelectable()).assertIsSelected().performClick()
        compose.runOnIdle { handler.navigate(DetailRoute.personalDataPermissions) }
        compose.onNodeWithText("Simple screen subtitle").assertExists()
        // Two pops, first personal data and then language, leave about on top again.
        compose.runOnIdle { handler.up(); handler.up() }
        compose.onNodeWithText("2.0.76.release").assertExists()
    }
}
