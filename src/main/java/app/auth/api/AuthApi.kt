/*
 * Declares the remote account contract: signing in, fetching the profile, looking up identity card
 * types and a multi-step registration. In that registration, the phone token that resumeSignUp
 * returns is the value verifyPhone takes, along with an OTP.
 */
package app.auth.api

import app.meep.domain.models.Phone
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.UserInfo
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserLoginInfo
import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpPhoneToken
import app.meep.domain.models.auth.SignUpResumeData
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType

/**
 * Remote authentication calls; every call reports failure through Resource instead of throwing it.
 * The sign-up calls fail with the list of sign-up errors.
 */
interface AuthApi {
    suspend fun signIn(username: String, password: String): Resource<Error, Unit>
    suspend fun getProfile(): Resource<Error, UserInfo>
    /**
     * resumeData may be null. On success, the answer is the SignUpPhoneToken that verifyPhone
     * needs.
     */
    suspend fun resumeSignUp(data: SignUpData, resumeData: SignUpResumeData?): Resource<List<SignUpError>, SignUpPhoneToken>
    suspend fun verifyOperation(username: String, password: String, type: OperationType): Resource<Error, UserLoginInfo>
    /**
     * Sends the identity number and OTP code together with the new credentials, and answers a
     * plain string on success.
     */
    suspend fun submitSignUp(dni: String, otpCode: String, username: String, password: String): Resource<List<SignUpError>, String>
    suspend fun requestOtp(dni: String): Resource<List<SignUpError>, String>
    suspend fun getIdentityCardTypes(): Resource<Error, Set<IdentityCardType>>
    suspend fun signUp(data: SignUpData): Resource<List<SignUpError>, Unit>
    suspend fun verifyPhone(token: SignUpPhoneToken, otp: String): Resource<List<SignUpError>, Unit>
    /**
     * Uses the list of sign-up errors for failures even though this call changes a phone's
     * notification channel.
     */
    suspend fun updateNotificationChannel(phone: String, type: Phone.NotificationsChannelType): Resource<List<SignUpError>, String>
}
