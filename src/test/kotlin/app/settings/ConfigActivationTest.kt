/*
 * Checks that the remote configuration's fetch listeners signal the features' evaluation flow. A
 * collector gathers the flow's signals while two completed fetches and one failed fetch are
 * reported, and the test counts the signals once the collector stops.
 */
package app.settings

import app.zones2.FlowProvider
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The remote config's activations: each one, done or failed, tells the features' evaluation (FlowProvider) to run again. */
@RunWith(RobolectricTestRunner::class)
class ConfigActivationTest {

    @Test
    fun eachActivationNotifiesTheFeaturesEvaluation() = runBlocking {
        val configuration = GlobalContext.get().get<AppConfiguration>()
        val signals = mutableListOf<Unit>()
        // Unconfined runs the collector at once on this thread up to its first suspension, so it
        // is subscribed before the listeners below fire.
        val collector = launch(Dispatchers.Unconfined) { GlobalContext.get().get<FlowProvider>()().collect { signals += it } }
        FetchCompleteListener(configuration).onComplete(Tasks.forResult(true))
        FetchCompleteListener(configuration).onComplete(Tasks.forResult(false))
        FetchErrorListener(configuration).onComplete(Tasks.forException(IllegalStateException("offline")))
        // runBlocking waits for its child coroutines, so the collector is cancelled first or the
        // test could not return.
        collector.cancel()
        // There are three listener calls but four signals, so the flow gives one more signal than
        // the calls do.
        assertEquals(4, signals.size)
    }
}
