/*
 * Supplies push-related identifiers through the SessionStore contract. The session id is the
 * messaging token, clearing the session deletes that token, and the user name is the installation
 * id. Every call blocks on a Play Services task.
 */
package push

import app.logging.AppLogger
import com.google.firebase.FirebaseException
import com.google.firebase.messaging.FirebaseMessaging
import contracts.SessionStore
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations

class FirebaseTokenProvider : SessionStore {

    override fun getSessionId(): String? {
        return try {
            // Tasks.await blocks the calling thread until the task completes. It throws if called
            // on the main thread, and the generic catch below turns that into a null result.
            val token = Tasks.await(FirebaseMessaging.getInstance().token)
            AppLogger.instance.debug("FCM Token - Created or Gotten: $token")
            token
        } catch (ex: FirebaseException) {
            AppLogger.instance.logError("FCM Token - Error getting token", ex)
            null
        } catch (ex: Exception) {
            AppLogger.instance.logError("FCM Token - Error getting token", ex)
            null
        }
    }

    override fun clearSession() {
        try {
            // Blocks until deletion finishes; a failure is only logged, so callers get no signal
            // that the token may still exist.
            Tasks.await(FirebaseMessaging.getInstance().deleteToken())
        } catch (ex: FirebaseException) {
            AppLogger.instance.logError("FCM Token - Error deleting token", ex)
        } catch (ex: Exception) {
            AppLogger.instance.logError("FCM Token - Error deleting token", ex)
        }
    }

    override fun getUserName(): String? {
        return try {
            // Returns the installation id as the user name, or null on any failure.
            return Tasks.await(FirebaseInstallations.getInstance().id)
        } catch (ex: Exception) {
            AppLogger.instance.logError("Firebase Installation ID - Error getting ID", ex)
            null
        }
    }
}
