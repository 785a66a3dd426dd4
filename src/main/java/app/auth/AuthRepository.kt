/*
 * Declares the account operations: sign-in, registration, phone verification, profile and password
 * changes, and push channel registration. The suspending operations return Any, so callers must
 * check or cast the result themselves. isLoggedIn and getUserInfo answer without suspending, and
 * observeState lets callers follow changes to the stored user.
 */
package app.auth

import app.meep.domain.models.Phone
import app.meep.domain.models.UserInfo
import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpPhoneToken
import app.meep.domain.models.auth.SignUpResumeData
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType
import kotlinx.coroutines.flow.SharedFlow

interface AuthRepository {

    fun isLoggedIn(): Boolean

    suspend fun signIn(email: String, password: String): Any

    suspend fun register(
        email: String,
        password: String,
        firstName: String,
        lastName: String
    ): Any

    suspend fun updateProfile(
        firstName: String
    ): Any

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        authMethod: OperationType
    ): Any

    suspend fun verifyPhone(
        phoneToken: SignUpPhoneToken,
        otpCode: String
    ): Any

    suspend fun resumeSignUp(
        signUpData: SignUpData,
        resumeData: SignUpResumeData
    ): Any

    suspend fun completeSignUp(
        signUpData: SignUpData
    ): Any

    suspend fun updateUserInfo(
        currentProfile: UserInfo
    ): Any

    suspend fun verify(): Any

    suspend fun syncUser(): Any

    /**
     * Registers the given FCM token under the chosen notifications channel type.
     */
    suspend fun registerChannel(
        fcmToken: String,
        channelType: Phone.NotificationsChannelType
    ): Any

    /**
     * Synchronous; null when no user is stored.
     */
    fun getUserInfo(): UserInfo?

    fun observeState(): SharedFlow<UserInfo?>

    /**
     * Suspends until the repository is ready; like the other suspending calls, its result is Any.
     */
    suspend fun awaitReady(): Any
}
