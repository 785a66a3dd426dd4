/*
 * Renders RenrinexInfoModal in the app theme, inside Koin's global context, and checks that with
 * no session its "More information" button calls onMoreInfoClick exactly once.
 */
package renrinex

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme.AppThemeContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenrinexInfoModalTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun signedOutTheCardOfferOpensMoreInformation() {
        // Counts the callback's calls. The final assert expects exactly 1, so a click that fired
        // the callback twice would fail.
        var moreInformation = 0
        compose.setContent {
            // KoinContext hands the global Koin instance to the composition, so the modal can
            // resolve its view model.
            KoinContext(GlobalContext.get()) {
                AppThemeContent { RenrinexInfoModal(onMoreInfoClick = { moreInformation++ }, onDismiss = {}) }
            }
        }
        // No session: the modal's view model (Koin's CardInfoViewModel definition) offers more information.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("More information").fetchSemanticsNodes().isNotEmpty() }
        // Clicked only after the wait above, because the text appears once the view model has
        // loaded.
        compose.onNodeWithText("More information").performClick()
        assertEquals(1, moreInformation)
    }
}
