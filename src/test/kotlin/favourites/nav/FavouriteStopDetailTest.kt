package favourites.nav

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.meep.domain.models.companyZone.CompanyZoneId
import app.theme.AppThemeContent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import selvoro.StopDepartures

@RunWith(RobolectricTestRunner::class)
class FavouriteStopDetailTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aFavouriteStopShowsItsNextDepartures() {
        // As ResourceItemRouteContent shows the stop that a favourite stop's card hands on.
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent { StopDepartures("1_100", CompanyZoneId("1"), "Puerta del Sol") }
            }
        }
        // Line 1 leaves the line's first stop towards Opera.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Puerta del Sol - Opera").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Puerta del Sol").assertExists()
    }
}
