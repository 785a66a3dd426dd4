package push

import app.logging.AppLogger
import com.google.firebase.FirebaseException
import com.google.firebase.messaging.FirebaseMessaging
import contracts.SessionStore
import fh.f_2
import fi.g_2
import fi.h_2
import jg.m_2

class FirebaseTokenProvider : SessionStore {

    override fun getSessionId(): String? {
        return try {
            // Blocks the calling thread until the token task completes, so this must not run on
            // the main thread.
            val token = m_2.a(FirebaseMessaging.getInstance().token)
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

    /**
     * Delete failures are logged and swallowed, so callers cannot tell whether the token was
     * removed.
     */
    override fun clearSession() {
        try {
            m_2.a(FirebaseMessaging.getInstance().deleteToken())
        } catch (ex: FirebaseException) {
            AppLogger.instance.logError("FCM Token - Error deleting token", ex)
        } catch (ex: Exception) {
            AppLogger.instance.logError("FCM Token - Error deleting token", ex)
        }
    }

    override fun getUserName(): String? {
        return try {
            // Returns the installation ID as the user name, blocking until the lookup finishes.
            return m_2.a((f_2.c().b(h_2::class.java) as g_2).id) as String?
        } catch (ex: Exception) {
            AppLogger.instance.logError("Firebase Installation ID - Error getting ID", ex)
            null
        }
    }
}
