/*
 * Renders FavouritesScreen as the start of a two-route NavHost, swipes through its slides and
 * clicks the last slide's catalog button. It then checks that navigation landed on the card list
 * with the onboarding taken off the back stack. The list destination is a plain Text, so the wait
 * can spot arrival by that label. The counter fed by the screen's other callback must stay at
 * zero, showing that the button used the list route and not that callback.
 */
package onboarding

import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.NavigateAndPopUpAction
import app.navigation.TravelCardRoute
import app.start.OwnBackendTest
import app.theme.AppThemeContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The travel card's onboarding (onboarding.FavouritesScreen): its slides, then its last slide's action leaves for the card list, onboarding popped. */
@RunWith(RobolectricTestRunner::class)
class TravelCardOnboardingTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theLastSlidesActionOpensTheCardList() {
        lateinit var nav: NavHostController
        // Counts calls of the lambda passed as FavouritesScreen's second argument.
        var toMap = 0
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    nav = rememberNavController()
                    NavHost(nav, TravelCardRoute.Onboarding.route) {
                        composable(TravelCardRoute.Onboarding.route) { FavouritesScreen(NavigateAndPopUpAction(nav)) { toMap++ } }
                        composable(TravelCardRoute.List.route) { Text("travel cards") }
                    }
                }
            }
        }
        // Three left swipes reach the last slide. waitForIdle after each one lets the slide change
        // settle before the next gesture.
        repeat(3) { compose.onRoot().performTouchInput { swipeLeft() }; compose.waitForIdle() }
        // Index 0 takes the first matching node, so the click still works if more than one node
        // carries the label.
        compose.onAllNodesWithText("Travel Card Catalog button")[0].performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("travel cards").fetchSemanticsNodes().isNotEmpty() }
        compose.runOnIdle {
            assertEquals(TravelCardRoute.List.route, nav.currentDestination?.route)
            // A null previous entry shows that NavigateAndPopUpAction removed the onboarding route
            // when it navigated.
            assertEquals(null, nav.previousBackStackEntry)
            assertEquals(0, toMap)
        }
    }
}
