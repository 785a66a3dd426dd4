/*
 * Checks that a counting Chronometer holds a background timer thread only while it is attached to
 * a window. The test counts live threads whose names start with "Timer-", the names
 * java.util.Timer gives its threads, at four points: before starting, after starting, after
 * removing the view and after adding it back. Threads start and stop asynchronously, so each count
 * is polled against a deadline rather than read once.
 */
package app.meep.customviews.text

import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ChronometerTest {
    /**
     * Counts every live thread in the JVM with that prefix, including timers owned by other code,
     * so the test compares against a baseline taken before it starts rather than against fixed
     * numbers.
     */
    private fun timerThreads() = Thread.getAllStackTraces().keys.count { it.isAlive && it.name.startsWith("Timer-") }

    /** The live timer threads once they number [count], or after 5 s. */
    private fun timerThreadsWhen(count: Int): Int {
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms. On timeout it returns the last count it saw, so the caller's
        // assertEquals reports the real number instead of hanging.
        while (timerThreads() != count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return timerThreads()
    }

    @Test
    fun aRunningCountEndsItsTimerThreadWhenTheViewLeavesTheWindowAndGoesOnWhenItComesBack() {
        val root = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().requireViewById<ViewGroup>(android.R.id.content)
        val before = timerThreads()
        val chronometer = Chronometer(root.context)
        root.addView(chronometer)
        chronometer.startCountUp(Date(), true)
        assertEquals(before + 1, timerThreadsWhen(before + 1))
        root.removeView(chronometer)
        assertEquals(before, timerThreadsWhen(before))
        root.addView(chronometer)
        assertEquals(before + 1, timerThreadsWhen(before + 1))
        // Stops the restarted count so its thread does not carry over into the baselines of later
        // tests.
        chronometer.cancelTimer()
    }
}
