/*
 * Wraps a LegTitleFormatter built on the app's resources in StringResourceLambda. It checks that
 * invoking it with a string id gives the same text as context.getString.
 */
package app.favourites.actions

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.itinerary.ui.LegTitleFormatter
import app.meep.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringResourceLambdaTest {
    @Test
    fun looksUpTheStringOfAnIdInTheFormattersResources() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val lookUp = StringResourceLambda(LegTitleFormatter(context.resources))
        assertEquals(context.getString(R.string.app_name), lookUp(R.string.app_name))
        // This pins the resource's literal value, so a changed app_name fails here.
        assertEquals("Mobility", lookUp(R.string.app_name))
    }
}
