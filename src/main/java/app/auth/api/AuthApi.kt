package app.auth.api

import app.meep.domain.models.Phone
import app.meep.domain.models.UserInfo
import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpPhoneToken
import app.meep.domain.models.auth.SignUpResumeData
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType

/**
 * Remote authentication calls; every call reports failure through Result instead of throwing it.
 */
interface AuthApi {
    suspend fun getProfile(): Result<UserInfo>

    suspend fun requestOtp(phoneNumber: String): Result<Unit>
    suspend fun verifyPhone(action: String, otp: String): Result<Unit>
    suspend fun updateNotificationChannel(userId: String, channel: Phone.NotificationsChannelType): Result<Unit>
    suspend fun verifyOperation(action: String, op: String, operationType: OperationType): Result<Unit>
    suspend fun signIn(phoneToken: SignUpPhoneToken, channel: String): Result<Unit>
    suspend fun signUp(action: SignUpData): Result<Unit>
    suspend fun resumeSignUp(action: SignUpData, otp: SignUpResumeData): Result<Unit>
    suspend fun logout(): Result<Unit>
    /**
     * The only call here besides getProfile that returns the resulting user.
     */
    suspend fun submitSignUp(firstName: String, lastName: String, email: String, userId: String): Result<UserInfo>
}
