/*
 * Composes SearchFormContent with an onDateChanged that captures its value. It then walks the
 * departure dialog by text: open it, open the date field, click the chosen day's calendar cell,
 * and confirm both the date and the dialog. Advancing the clock and idling let the dialog hand
 * back its result before the picked day is compared.
 */
package app.search.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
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
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DepartureDayTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theDepartureButtonOpensTheDialogAndAnotherDayIsPicked() {
        var picked: OffsetDateTime? = null
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    SearchFormContent(
                        enabled = true, origin = "Sol", destination = "Opera", dateTime = null,
                        onOriginChanged = {}, onDestinationChanged = {}, onOriginClick = {}, onDestinationClick = {},
                        onDateChanged = { picked = it }, onDateClick = {},
                    )
                }
            }
        }
        // Picks tomorrow unless that falls in the next month, and then picks today. For example,
        // on the 31st, plusDays(1) lands on the 1st of the next month, so today is used. Either
        // way the cell sits in the month the calendar first shows.
        val day = LocalDate.now().plusDays(1).takeIf { it.month == LocalDate.now().month } ?: LocalDate.now()
        compose.onNodeWithText("Depart at", substring = true).performClick()
        compose.onNodeWithText("Date label").performClick()
        // The calendar's day cells read their whole date, e.g. "Wednesday, December 16, 2026".
        val month = day.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        // A substring match skips the leading weekday. onFirst picks one node when several contain
        // the date.
        compose.onAllNodesWithText("$month ${day.dayOfMonth}, ${day.year}", substring = true).onFirst().performClick()
        compose.onNodeWithText("Select date").performClick()
        compose.onNodeWithText("Select").performClick()
        // Advances the composition's test clock by a second before idling, so time-based work
        // started by confirming has run.
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitForIdle()
        assertEquals(day, picked?.toLocalDate())
    }
}
