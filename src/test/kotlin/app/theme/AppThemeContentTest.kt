/*
 * Composes an informative warning tag inside AppThemeContent and checks that its label reaches the
 * semantics tree, so content passed to the theme wrapper is actually composed.
 */
package app.theme

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.button.InformativeTagModel
import app.button.Tag
import app.button.TagFromModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppThemeContentTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheTextOfATagComposedInTheAppTheme() {
        compose.setContent {
            AppThemeContent {
                TagFromModel(data = InformativeTagModel("Line closed", Tag.Warning, null))
            }
        }
        compose.onNodeWithText("Line closed").assertExists()
    }
}
