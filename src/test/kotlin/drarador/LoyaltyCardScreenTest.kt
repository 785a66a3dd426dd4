/*
 * Composes the loyalty card screen built by SelvoRoViewModel with a RecordingNavigator, signs in,
 * and submits a document and a password twice. The first submit must leave the back end's refusal
 * on screen with no navigation up. The second, after more text is typed into the password field,
 * must end in exactly one up.
 */
package drarador

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.start.RecordingNavigator
import app.start.signUpAndSignIn
import app.theme.AppThemeContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoyaltyCardScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theLoyaltyCardIsLinkedWithItsAccountsPassword() {
        runBlocking { signUpAndSignIn("loyalty@example.org") }
        val navigator = RecordingNavigator()
        compose.setContent { KoinContext(GlobalContext.get()) { AppThemeContent { SelvoRoViewModel(navigator)() } } }
        // Fields are addressed by their position among the editable nodes: the first takes the
        // document, the second the password.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("12345678Z")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Loyal")
        compose.onNodeWithText("Send").performClick()
        // The back end refuses the login: its message shows under the document field and the screen stays.
        compose.waitUntil(20_000) { compose.onAllNodesWithTextCount("Wrong document or password") > 0 }
        assertEquals(0, navigator.ups)
        // performTextInput adds to the text already in the field, so the next password sent is the
        // earlier text with this appended.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("2026")
        compose.onNodeWithText("Send").performClick()
        compose.waitUntil(20_000) { navigator.ups == 1 || compose.onAllNodesWithTextCount("Wrong document or password") == 0 }
        compose.waitForIdle()
        // On failure, the message lists each text field's semantics configuration.
        assertEquals(compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().map { it.config.toString() }.toString(), 1, navigator.ups)
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().size
}
