/*
 * Checks that tracking a passenger-add event through ScreenEventLogger ends in one logged logEvent
 * line. That line must carry the event's name and parameters plus the device id, zone and app
 * version. The test plants a Timber tree that captures messages and points AppLogger at LogTree.
 * It builds the EventLogger from fixed fakes, so each expected value comes from a fake: device-1
 * from Installations, 1.0 from Info, and zone-7 from Profile.
 */
package app.analytics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.UserProfileStore
import app.logging.AppLogger
import app.meep.domain.models.coordinate.Coordinate
import app.tracking.events.BookPassengerAddEvent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.installations.internal.FidListener
import com.google.firebase.installations.internal.FidListenerHandle
import features.Feature
import app.settings.AppConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import location.LocationSource
import logtree.LogTree
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import place.location.PlaceSourceWrapper
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ScreenEventLoggerTest {

    @Test
    fun aTrackedEventReachesTheLoggerWithItsNameAndParameters() {
        // Copy-on-write, because logging may happen on another thread while this thread polls the
        // list.
        val logged = CopyOnWriteArrayList<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        })
        // The assertions depend on AppLogger's messages reaching Timber and so the planted tree.
        AppLogger.tree = LogTree.instance
        val context = ApplicationProvider.getApplicationContext<Context>()
        val logger = EventLogger(
            context,
            FirebaseAnalytics.getInstance(context),
            null,
            Installations,
            Info,
            PlaceSourceWrapper(Location),
            Profile,
        )

        ScreenEventLogger(logger).trackEvent(BookPassengerAddEvent(passengerType = "adult", count = 2))

        // The line can arrive later. The loop polls every 20 ms for up to 10 seconds, and single()
        // then fails if no matching line came or more than one did.
        val deadline = System.currentTimeMillis() + 10_000
        while (logged.none { it.startsWith("logEvent()") } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val line = logged.single { it.startsWith("logEvent()") }
        // The expected name differs from the event's class name, so this also checks how the event
        // is mapped to its logged name.
        assertTrue(line, line.startsWith("logEvent() called with: event = shuttle_book_passenger_add, params = "))
        assertTrue(line, line.contains("passenger_type=adult"))
        assertTrue(line, line.contains("count=2"))
        assertTrue(line, line.contains("device_id=device-1"))
        assertTrue(line, line.contains("app_zone=zone-7"))
        assertTrue(line, line.contains("app_version=1.0"))
        // Removes the planted tree so it does not capture logs in later tests.
        Timber.uprootAll()
    }

    /**
     * getId resolves at once with device-1, the expected device_id. The other members throw if
     * called, so any unexpected use fails the test.
     */
    private object Installations : FirebaseInstallationsApi {
        override fun getId(): Task<String> = Tasks.forResult("device-1")
        override fun getToken(forceRefresh: Boolean): Task<InstallationTokenResult> = error("unused")
        override fun delete(): Task<Void> = error("unused")
        override fun registerFidListener(listener: FidListener): FidListenerHandle = error("unused")
    }

    /**
     * Supplies the 1.0 version name expected as app_version. The other values only fill out the
     * abstract class.
     */
    private object Info : AppConfiguration() {
        override fun getVersionName() = "1.0"
        override fun getHeaderTitle() = "app"
        override fun getSections() = emptyList<Feature>()
        override fun getBuildFlavor() = "test"
        override fun getEnvironment() = "test"
        override fun getApiKey() = "key"
        override fun getVersionCode() = 1
    }

    /**
     * A fixed coordinate and empty flows. No location value is among the asserted parameters.
     */
    private object Location : LocationSource {
        override fun lastKnownCoordinate() = Coordinate(41.39, 2.17)
        override fun locationUpdates(): Flow<Coordinate> = emptyFlow()
        override fun enabledFlow(): Flow<Boolean> = emptyFlow()
        override fun isLocationEnabled() = true
        override suspend fun fetchCoordinate() = lastKnownCoordinate()
    }

    /**
     * Both locale getters return zone-7, the value expected as app_zone. The other members return
     * placeholders or empty flows.
     */
    private object Profile : UserProfileStore {
        override fun observeProfile(): Flow<*> = emptyFlow<Unit>()
        override suspend fun getProfile(): Any = Unit
        override suspend fun getDetails() = ""
        override fun getLocale() = "zone-7"
        override suspend fun updateLocale(locale: String): Any = Unit
        override suspend fun updateSettings(settings: String): Any = Unit
        override suspend fun updateWithSuffix(suffix: String): Any = Unit
        override suspend fun fetchLocale() = "zone-7"
        override fun observeCount(shouldPublish: Boolean): Flow<String> = emptyFlow()
    }
}
