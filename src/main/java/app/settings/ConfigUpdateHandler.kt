package app.settings

import app.logging.AppLogger
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Real-time remote config update handler.
 *
 * Upon receiving updated keys, [onUpdate] activates the fetched config
 * and notifies the outcome via [FetchCompleteListener].
 */
class ConfigUpdateHandler(
    private val config: AppConfiguration,
) : ConfigUpdateListener {
    /**
     * Logs real-time remote config errors reported by the Firebase SDK together with their code.
     *
     * @param error the error encountered during real-time config synchronization
     */
    override fun onError(error: FirebaseRemoteConfigException) {
        // The code is appended so the failure kind shows up in the log entry.
        AppLogger.instance.logError("Config update error with code: " + error.code, error)
    }

    /**
     * Called by the Firebase SDK when real-time config updates are available.
     *
     * Logs the updated keys and activates the fetched config.
     * The result is delivered to [FetchCompleteListener].
     *
     * @param update contains the set of keys that have been modified remotely
     */
    override fun onUpdate(update: ConfigUpdate) {
        AppLogger.instance.logWarning("Updated keys: " + update.updatedKeys)
        // Real-time updates arrive fetched but not yet active; activate() makes them visible to
        // the get calls, and FetchCompleteListener then writes unitState.
        config.getRemoteConfig().activate()
            .addOnCompleteListener(FetchCompleteListener(config))
    }
}
