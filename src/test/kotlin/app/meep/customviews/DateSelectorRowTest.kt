/*
 * Checks under Robolectric that a DateSelectorRow, built in code inside a started
 * FragmentActivity, writes each DateSelection it is given into its date TextView and returns the
 * same selection when read back. An arrival and then Now are set on the same row, and each
 * assertion compares the whole text, so the second check also shows the old text is replaced
 * rather than added to.
 */
package app.meep.customviews

import androidx.fragment.app.FragmentActivity
import app.meep.customviews.dateSelector.DateSelectorRow
import android.widget.TextView
import app.meep.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import selection.DateSelection
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** The View-era date selector shows the picked departure or arrival in the departure button's words. */
@RunWith(RobolectricTestRunner::class)
class DateSelectorRowTest {
    @Test
    fun showsTheSelection() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val row = DateSelectorRow(activity, null)
        val date = row.requireViewById<TextView>(R.id.date)
        // The expected text pairs the arrival wording with day, short month and 24-hour time:
        // 2026-03-05 09:15 is expected as "05 Mar, 09:15".
        row.dateSelected = DateSelection.Arrival(OffsetDateTime.of(2026, 3, 5, 9, 15, 0, 0, ZoneOffset.UTC))
        assertEquals("Arrive by 05 Mar, 09:15", date.text.toString())
        row.dateSelected = DateSelection.Now
        assertEquals("Depart at Now data placeholder", date.text.toString())
        assertEquals(DateSelection.Now, row.dateSelected)
    }
}
