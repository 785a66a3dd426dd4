/*
 * Composes showSpecialAreasDialog with a recording tracker and checks which rows appear for a
 * given pair of zone flags, and what the Ok button records. Only the third and fourth
 * SpecialAreasInfo arguments change between tests; the first two stay false. The Config qualifiers
 * fix the screen size.
 */
package app.parking

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme.AppThemeContent
import app.start.RecordingTracker
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The operator's special areas, shown before a first use: a row per kind of area the zone has, its buttons tracked. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SpecialAreasDialogTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * JUnit creates a new instance for each test, so tracked starts empty every time.
     */
    private val tracker = RecordingTracker()

    private fun show(forbiddenZones: Boolean, slowZones: Boolean) = compose.setContent {
        KoinContext(GlobalContext.get()) {
            AppThemeContent {
                showSpecialAreasDialog(tracker, SpecialAreasInfo(false, false, forbiddenZones, slowZones), "City Scooters", {}, {})
            }
        }
    }

    @Test
    fun forbiddenZonesShowTheirRow() {
        show(forbiddenZones = true, slowZones = false)
        compose.onNodeWithText("Pay special areas forbidden video title").assertExists()
    }

    @Test
    fun slowZonesAloneShowNoForbiddenZonesRow() {
        show(forbiddenZones = false, slowZones = true)
        compose.onNodeWithText("Pay special areas forbidden video title").assertDoesNotExist()
    }

    @Test
    fun okIsTrackedUnderItsOwnNameNotTheDetailedTariffsOne() {
        show(forbiddenZones = true, slowZones = false)
        compose.onNodeWithText("Ok").performClick()
        // Waits for idle so the click handler has run before tracked is read. Exactly one event
        // may have been recorded.
        compose.waitForIdle()
        assertEquals(listOf("provider_before_use_ok"), tracker.tracked)
    }
}
