package app.meep.ratemyjourney

import android.app.Application
import android.content.Intent
import androidx.startup.AppInitializer
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.start.OwnBackendTest
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JourneySurveyActivityTest : OwnBackendTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theActivityShowsTheSurveyOfItsTokenAndRatesIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
        // The seed's survey of the bus ride on card 12345678.
        val intent = Intent(context, JourneySurveyActivity::class.java)
            .putExtra("valorationToken", "V-2001").putExtra("singleButton", true)
        ActivityScenario.launch<JourneySurveyActivity>(intent).use {
            compose.waitUntil(10_000) {
                compose.onAllNodes(androidx.compose.ui.test.hasText("How was your journey?")).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithContentDescription("Great").performClick()
            compose.onNodeWithText("Next").assertIsEnabled().performClick()
            compose.onNodeWithText("Submit").assertExists()
        }
    }
}
