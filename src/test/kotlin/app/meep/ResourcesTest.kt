/*
 * Checks that app resources resolve under Robolectric both through generated R ids and through
 * literal integer ids. It also checks that MinutesLabelFormatter fills the lock_end_title string
 * with the minute count.
 */
package app.meep

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import lordetra.MinutesLabelFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun formatterFillsTheStringsPlaceholder() {
        val label = MinutesLabelFormatter(context)(5L)
        assertEquals(context.getString(R.string.lock_end_title, "5"), label)
        assertTrue(label.contains("5"))
    }

    @Test
    fun resourcesResolveThroughRAndThroughTheCodesLiteralIds() {
        assertNotNull(context.getDrawable(R.drawable.ic_clock))
        // These literal ids must equal the values generated into R, so the assertions fail
        // whenever resource ids are renumbered.
        assertEquals(10, context.resources.getInteger(2131427399))
        assertEquals(context.getString(R.string.text_2131951722), context.getString(2131951722))
        assertEquals(R.style.Theme_MapPlanner, 2132017496)
    }
}
