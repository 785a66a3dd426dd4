/*
 * Implements AuthRepository by delegating to collaborators. Network calls go to AuthApi, user and
 * flag state goes to AuthSessionRepository, and the current token is read from AccessTokenStore.
 * After a successful profile sync, an EventListener is notified. The user flow starts sharing when
 * the object is constructed. Most other methods pass their arguments straight to one API call and
 * return its result.
 */
package auth

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Phone
import app.meep.domain.models.UserInfo
import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpPhoneToken
import app.meep.domain.models.auth.SignUpResumeData
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType
import app.callbacks.EventListener
import app.auth.api.AuthApi
import app.auth.api.AuthSessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import app.logging.AppLogger
import app.auth.AccessTokenStore
import app.auth.AuthRepository
import app.tracking.events.ScreenTracker

class AuthRepositoryImpl(
    private val getCurrentUser: AccessTokenStore,
    private val screenTracker: ScreenTracker,
    private val getUserStore: AuthSessionRepository,
    private val refreshUser: AuthApi,
    private val getPreferences: EventListener,
) : AuthRepository {
    // Keeps the tracker's user id in sync with the stored user
    private val userFlow: SharedFlow<UserInfo?> = getUserStore.getState()
        .onEach { user ->
            screenTracker.setId(user?.id)
        }
        .shareIn(
            CoroutineScope(Dispatchers.IO),
            SharingStarted.Eagerly,
            1
        )

    override fun getUserInfo(): UserInfo? {
        // Reads whatever the store currently holds; no network call is made.
        return getUserStore.getUser()
    }

    override suspend fun signIn(email: String, password: String): Any {
        return refreshUser.signIn(email, password)
    }

    override suspend fun verify() {
        getUserStore.refreshSession()
    }

    /**
     * Fetches the profile, stores it, then notifies the listener. The order is fixed so that the
     * listener is only called for a profile that has already been saved.
     */
    override suspend fun syncUser(): Resource<Error, UserInfo> {
        val p = refreshUser.getProfile()
        // A failure or loading result is returned unchanged, and nothing is saved or notified.
        if (p !is Resource.Success) return p
        val q = p.data
        getUserStore.saveUser(q)
        // Passes the user's name and email, a false flag, and the stored access token string. The
        // token argument is null when no token is stored.
        getPreferences.onMessage(
            q.name,
            q.email,
            false,
            getCurrentUser.getToken()?.token
        )
        return p
    }

    /**
     * Returns the same shared flow on every call. With eager start and a replay of 1, a new
     * collector immediately receives the latest stored user. The tracker id is updated even when
     * nobody collects.
     */
    override fun observeState(): SharedFlow<UserInfo?> = userFlow

    override suspend fun updateProfile(body: String): Any {
        return refreshUser.requestOtp(body)
    }

    override suspend fun register(phone: String, name: String, email: String, password: String): Any {
        return refreshUser.submitSignUp(phone, name, email, password)
    }

    override suspend fun updateUserInfo(info: UserInfo) {
        getUserStore.saveUser(info)
    }

    /**
     * Only checks that a token is stored; its content is not examined.
     */
    override fun isLoggedIn(): Boolean = getCurrentUser.getToken() != null

    /**
     * Returns the cached flags as Success when present. Otherwise it fetches identity card types,
     * saves them with setFlags, and re-reads the store, so the result is what was actually cached.
     */
    override suspend fun awaitReady(): Any {
        return coroutineScope {
            try {
                // Serve the cached flags, otherwise fetch and cache them first
                val flags = getUserStore.getFlags()
                if (flags != null) return@coroutineScope Resource.Success(flags)
                // Loading and failure are passed through without touching the cache.
                when (val resource = refreshUser.getIdentityCardTypes()) {
                    is Resource.Loading -> return@coroutineScope Resource.Loading
                    is Resource.Failure -> return@coroutineScope Resource.Failure(resource.error)
                    is Resource.Success -> getUserStore.setFlags(resource.data)
                }
                // If the store still has no flags after saving, the result is Failure(NotFound).
                getUserStore.getFlags()?.let { Resource.Success(it) } ?: Resource.Failure(Error.NotFound)
            } catch (e: Exception) {
                // Any exception from the store or the API is logged and wrapped as
                // Failure(Error.Unknown), so callers receive a result instead of the exception.
                AppLogger.instance.logThrowable(e)
                Resource.Failure(Error.Unknown(e))
            }
        }
    }

    override suspend fun registerChannel(body: String, channelType: Phone.NotificationsChannelType): Any {
        return refreshUser.updateNotificationChannel(body, channelType)
    }

    override suspend fun resumeSignUp(data: SignUpData, token: SignUpResumeData): Any {
        return refreshUser.resumeSignUp(data, token)
    }

    override suspend fun verifyPhone(
        phone: SignUpPhoneToken,
        email: String
    ): Any {
        return refreshUser.verifyPhone(phone, email)
    }

    override suspend fun changePassword(channelType: String, stampTime: String, userId: OperationType): Any {
        // The three arguments are forwarded to verifyOperation in the same order.
        return refreshUser.verifyOperation(channelType, stampTime, userId)
    }

    override suspend fun completeSignUp(data: SignUpData): Any {
        return refreshUser.signUp(data)
    }
}
