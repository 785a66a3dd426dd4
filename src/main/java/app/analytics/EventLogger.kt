/*
 * Sends named events to Firebase Analytics, and adds a shared set of device, user, app and
 * location parameters to each one. logEvent lowercases the name, then on a background coroutine
 * builds the base Bundle in loadBaseParams, applies the caller's extra-parameter lambda, logs the
 * result and sends it. Other classes set userId, and every event built after that reads it. When
 * firebaseAnalytics is null, every logEvent call does nothing.
 */
package app.analytics

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager
import androidx.core.content.getSystemService
import app.meep.common.models.locale.getCurrentLocale
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.settings.AppConfiguration
import java.time.Instant
import java.util.TimeZone
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import place.location.PlaceSourceWrapper
import app.logging.AppLogger
import app.auth.UserProfileStore
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallationsApi

class EventLogger(
    private val context: Context,
    val firebaseAnalytics: FirebaseAnalytics?,
    val crashlytics: FirebaseCrashlytics?,
    private val deviceIdProvider: FirebaseInstallationsApi,
    private val appInfo: AppConfiguration,
    private val locationRepository: PlaceSourceWrapper,
    private val zoneProvider: UserProfileStore
) {

    /**
     * Blocks its thread until the installation-id task finishes. Any failure gives null, which is
     * then stored as the text "null".
     */
    private val firebaseId
        get() = deviceIdProvider.id.let { runCatching { Tasks.await(it) }.getOrNull() }

    var userId: String? = null

    /**
     * The caller's action runs after all base keys are put, so it can overwrite any of them by
     * reusing a key.
     */
    private suspend fun loadBaseParams(action: Bundle.() -> Unit) = Bundle().apply {
        val telephonyManager = context.getSystemService<TelephonyManager>()
        putString("device_carrier_name", telephonyManager?.simOperatorName ?: "null")

        putString("user_id", userId ?: "null")
        putString("device_id", firebaseId ?: "null")
        putLong("timestamp", Instant.now().toEpochMilli())
        putString("app_zone", zoneProvider.getLocale())
        putString("app_version", appInfo.getVersionName())
        putString("app_name", appInfo.getHeaderTitle())
        putString("device_language", getCurrentLocale().toLanguageTag() ?: "null")
        putString("device_os", "Android")
        putInt("device_os_version", Build.VERSION.SDK_INT)
        putString("device_time_zone", TimeZone.getDefault().id ?: "null")
        putString("cz_selected", "null")

        val accessibility = context.getSystemService<AccessibilityManager>()
        putBoolean("screen_reader_on", accessibility?.isTouchExplorationEnabled == true)
        val nearestLocation = locationRepository.placeSource.lastKnownCoordinate()
        // With no known coordinate, the safe call yields null, and toString() stores the literal
        // text "null" for both fields.
        putString("user_lat", nearestLocation?.lat.toString())
        putString("user_lon", nearestLocation?.lon.toString())
    }.apply(action)

    /**
     * Returns null when Analytics is absent and Unit otherwise. Unit only means the send was
     * scheduled, not that it succeeded.
     */
    fun logEvent(action: Bundle.() -> Unit, key: String): Unit? = firebaseAnalytics?.let {
        val eventLowerCase = key.lowercase()
        // With no dispatcher given, the coroutine runs off the caller's thread, so the blocking id
        // lookup never stalls the UI.
        GlobalScope.launch {
            val bundle = loadBaseParams(action)
            AppLogger.logWarning("logEvent() called with: event = $eventLowerCase, params = $bundle")
            it.logEvent(eventLowerCase, bundle)
        }
        Unit
    }
}
