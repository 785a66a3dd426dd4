/*
 * Keeps a Firebase token in a local store and registers it with a backend through signUp, marking
 * it sent once the backend reports success. search saves a new unsent token, and refresh reads the
 * stored token back and sends it when it is unsent or when sending is forced. In every other case,
 * and on a failed send, refresh calls syncScheduler.onStop(). Both calls share one Mutex, so
 * saving a new token cannot interleave with a send in progress. key and name read from
 * tokenPreferences, while loadKey and fetchSuggestions read the local store.
 */
package fcm

import app.meep.domain.common.state.Resource
import app.meep.domain.models.firebase.FirebaseToken
import app.auth.UserSessionStore
import contracts.LifecycleListener
import contracts.SessionStore
import contracts.SignUpService
import contracts.TokenService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logging.AppLogger
import app.search.data.SuggestionDataSource

class FcmTokenManager(
    private val deviceInfo: UserSessionStore,
    private val localTokenStore: TokenService,
    private val tokenBackendApi: SignUpService,
    private val tokenPreferences: SessionStore,
    private val syncScheduler: LifecycleListener
) : SuggestionDataSource {

    /**
     * This lock guards sendDeviceToken and search; clear runs without it.
     */
    private val mutex = Mutex()

    /**
     * Returns the whole stored record, including its sent flag, or null when nothing is stored.
     */
    override suspend fun fetchSuggestions(): FirebaseToken? {
        return localTokenStore.fetchToken()
    }

    override val key: String?
        get() = tokenPreferences.getSessionId()

    override val name: String?
        get() = tokenPreferences.getUserName()

    /**
     * Gives only the token string, so it is null both when nothing is stored and when the stored
     * record has a null token.
     */
    override suspend fun loadKey(): String? = localTokenStore.fetchToken()?.token

    /**
     * force only bypasses the sent check; a record with a null token is never sent, even when
     * forced.
     */
    override suspend fun refresh(force: Boolean)  {
        mutex.withLock {
            AppLogger.logWarning("FCM Token - sendDeviceToken() start")
            val deviceTokenResponse = localTokenStore.fetchToken()
            if (deviceTokenResponse == null) {
                AppLogger.logWarning("FCM Token - sendDeviceToken() Token not in LocalStorage")
                tokenPreferences.getUserName()
                return
            }
            // The stored token is read again for the log line and once more for sending.
            AppLogger.logWarning(
                "FCM Token - sendDeviceToken() - Token sent: " + localTokenStore.fetchToken()?.sent
            )
            // The elvis return leaves both the lock and the function if the store is empty on this
            // third read.
            val deviceTokenData = localTokenStore.fetchToken() ?: return
            try {
                // && binds tighter than ||, so this reads token == null || (sent && !force);
                // sent=true with force=false skips the send, while sent=true with force=true sends
                // again.
                if (deviceTokenData.token == null || deviceTokenData.sent && !force) {
                    AppLogger.logWarning("FCM Token - sendDeviceToken() - Send token enqueued")
                    syncScheduler.onStop()
                    return
                }
                AppLogger.logWarning("FCM Token - sendDeviceToken() - Sending to backend")
                val sendTokenBackendResponse = tokenBackendApi.signUp(
                    deviceTokenData.token,
                    deviceInfo.getPhone(),
                    deviceInfo.getLanguage(),
                    deviceInfo.getAvatarUrl().orEmpty(),
                    deviceInfo.getName(),
                    deviceInfo.getCountry()
                )

                when (sendTokenBackendResponse) {

                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        AppLogger.logWarning(
                            "FCM Token - sendDeviceToken() - Sent to backend, saving in local storage"
                        )
                        // Saving a copy with sent=true makes a later refresh(false) take the skip
                        // branch above.
                        localTokenStore.saveToken(deviceTokenData.copy(sent = true))
                    }
                    is Resource.Failure -> {
                        AppLogger.logWarning(
                            "FCM Token - sendDeviceToken() - Backend sending failed. Send token enqueued"
                        )
                        syncScheduler.onStop()
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not caught by the generic handler
                // below and treated as a send failure.
                throw e
            } catch (e: Exception) {
                AppLogger.logError("FCM Token - sendDeviceToken() - Send token enqueued", e)
                // Any other exception from the send is handled like a Failure result: the token stays
                // unsent and syncScheduler.onStop() is called.
                syncScheduler.onStop()
            }
        }
    }

    /**
     * Runs without the mutex, calling onStart, then syncAccount, then clearSession.
     */
    override suspend fun clear() {
        syncScheduler.onStart()
        localTokenStore.syncAccount()
        tokenPreferences.clearSession()
    }

    /**
     * Replaces any stored token with one marked sent=false, so the next refresh sends it whatever
     * force is.
     */
    override suspend fun search(token: String) {
        val deviceToken = FirebaseToken(
            token = token,
            sent = false
        )
        mutex.withLock {
            localTokenStore.saveToken(deviceToken)
        }
    }
}
