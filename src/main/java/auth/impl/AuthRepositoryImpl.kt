/*
 * Adapts a remote auth API to the app's auth interface, wrapping each call's outcome in a
 * Resource. Some remote calls already return a Resource; those results are passed through, and a
 * null mapping becomes Error.NotFound. The sign-up, OTP and password calls are instead wrapped in
 * try/catch, log any exception, and turn it into a list of SignUpError. The phone token that
 * resumeSignUp returns is what verifyPhone later sends back together with the OTP, so callers run
 * those two in that order.
 */
package auth.impl

import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.auth.NetworkAlsaSignIn
import app.meep.data.sourcesImpl.remote.models.auth.NetworkSendVerifyEmailBody
import app.meep.data.sourcesImpl.remote.models.auth.toAlsaPlusLoginInfo
import app.meep.data.sourcesImpl.remote.models.auth.toIdentityCardType
import app.meep.data.sourcesImpl.remote.models.auth.toNetworkSignUp
import app.meep.data.sourcesImpl.remote.models.auth.toNetworkSignUpResume
import app.meep.data.sourcesImpl.remote.models.auth.toUserInfo
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.Phone
import app.meep.domain.models.UserInfo
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpPhoneToken
import app.meep.domain.models.auth.SignUpResumeData
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType
import app.meep.domain.models.user.UserLoginInfo
import app.signup.toSignUpErrors
import retrofit2.HttpException
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only for decoding failures: toSignUpErrors receives it to turn a
 * caught exception into SignUpError values.
 */
class AuthRepositoryImpl(
    private val api: remote.api.AuthApi,
    private val errorMapper: Moshi,
) : app.auth.api.AuthApi {

    /**
     * The sendVerifyEmail result is returned as is, so its Loading, Success and Failure states
     * reach the caller unchanged.
     */
    override suspend fun signIn(username: String, password: String): Resource<Error, Unit> =
        api.sendVerifyEmail(NetworkSendVerifyEmailBody(username, password))

    /**
     * A Success whose payload maps to null through toUserInfo is reported as a Failure with
     * Error.NotFound rather than an empty success.
     */
    override suspend fun getProfile(): Resource<Error, UserInfo> = when (val res = api.getCurrentUser()) {
        is Resource.Loading -> Resource.Loading
        is Resource.Success -> res.data.toUserInfo()?.let { Resource.Success(it) }
            ?: Resource.Failure(app.meep.domain.common.state.Error.NotFound)
        is Resource.Failure -> Resource.Failure(res.error)
    }

    override suspend fun resumeSignUp(
        data: SignUpData,
        resumeData: SignUpResumeData?
    ): Resource<List<SignUpError>, SignUpPhoneToken> {
        val res = try {
            // A non-null resumeData takes priority, and data is then ignored; a null resumeData
            // submits the full sign-up data instead.
            val token = if (resumeData != null) {
                api.resumeSignUp(resumeData.toNetworkSignUpResume())
            } else {
                api.signUpWithData(data.toNetworkSignUp())
            }
            Resource.Success(token)
        } catch (e: Exception) {
            AppLogger.logException(e)
            Resource.Failure(e)
        }
        // The raw token is wrapped in SignUpPhoneToken, whose token field verifyPhone later passes
        // to activateSignUp.
        val phoneToken = when (res) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(SignUpPhoneToken(res.data as String))
            is Resource.Failure -> Resource.Failure(res.error)
        }
        return when (phoneToken) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(phoneToken.data)
            is Resource.Failure -> Resource.Failure((phoneToken.error as Exception).toSignUpErrors(errorMapper))
        }
    }

    override suspend fun verifyOperation(
        username: String,
        password: String,
        type: OperationType
    ): Resource<Error, UserLoginInfo> =
        when (val res = api.loginWithAlsaPlus(
            NetworkAlsaSignIn(username, password, type.name)
        )) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> res.data.toAlsaPlusLoginInfo()?.let { Resource.Success(it) }
                ?: Resource.Failure(app.meep.domain.common.state.Error.NotFound)
            is Resource.Failure -> Resource.Failure(res.error)
        }

    /**
     * The dni and OTP are sent together with the new credentials, and the string the API returns
     * becomes the success value.
     */
    override suspend fun submitSignUp(
        dni: String,
        otpCode: String,
        username: String,
        password: String
    ): Resource<List<SignUpError>, String> {
        val res = try {
            Resource.Success(api.updatePassword(dni, otpCode, username, password))
        } catch (e: Exception) {
            AppLogger.logException(e)
            Resource.Failure(e)
        }
        return when (res) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(res.data)
            is Resource.Failure -> Resource.Failure((res.error as Exception).toSignUpErrors(errorMapper))
        }
    }

    /**
     * Unlike the other sign-up calls, failures here skip the Moshi mapping and always yield a
     * one-element error list.
     */
    override suspend fun requestOtp(dni: String): Resource<List<SignUpError>, String> {
        val res = try {
            Resource.Success(api.sendForgotPasswordPhone(dni))
        } catch (e: Exception) {
            AppLogger.logException(e)
            Resource.Failure(e)
        }
        return when (res) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(res.data)
            is Resource.Failure -> {
                val error = res.error as Exception
                Resource.Failure(
                    listOf(
                        if (error is HttpException && error.code() == 406) SignUpError.UserNotExists
                        else SignUpError.Unknown
                    )
                )
            }
        }
    }

    /**
     * Duplicates after mapping collapse in the Set.
     */
    override suspend fun getIdentityCardTypes(): Resource<Error, Set<IdentityCardType>> =
        when (val res = api.getIdentityCardTypes()) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(res.data.map { it.toIdentityCardType() }
                .toSet())
            is Resource.Failure -> Resource.Failure(res.error)
        }

    /**
     * The response is discarded, so success means only that api.signUp did not throw.
     */
    override suspend fun signUp(data: SignUpData): Resource<List<SignUpError>, Unit> {
        val res = try {
            api.signUp(data.toNetworkSignUp())
            Resource.Success(Unit)
        } catch (e: Exception) {
            AppLogger.logException(e)
            Resource.Failure(e)
        }
        return when (res) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(res.data)
            is Resource.Failure -> Resource.Failure((res.error as Exception).toSignUpErrors(errorMapper))
        }
    }

    /**
     * The token is the one resumeSignUp produced, and it is sent with the user's OTP to activate
     * the account.
     */
    override suspend fun verifyPhone(
        token: SignUpPhoneToken,
        otp: String
    ): Resource<List<SignUpError>, Unit> {
        val res = try {
            api.activateSignUp(
                token.token,
                otp
            )
            Resource.Success(Unit)
        } catch (e: Exception) {
            AppLogger.logException(e)
            Resource.Failure(e)
        }
        return when (res) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(res.data)
            is Resource.Failure -> Resource.Failure((res.error as Exception).toSignUpErrors(errorMapper))
        }
    }

    /**
     * The channel type is sent by enum name, and failures follow the same 406 rule as requestOtp:
     * UserNotExists for 406 and Unknown for everything else.
     */
    override suspend fun updateNotificationChannel(
        phone: String,
        type: Phone.NotificationsChannelType
    ): Resource<List<SignUpError>, String> {
        val res = try {
            Resource.Success(api.sendForgotPassword(phone, type.name))
        } catch (e: Exception) {
            AppLogger.logException(e)
            Resource.Failure(e)
        }
        return when (res) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(res.data)
            is Resource.Failure -> {
                val error = res.error as Exception
                Resource.Failure(
                    listOf(
                        if (error is HttpException && error.code() == 406) SignUpError.UserNotExists
                        else SignUpError.Unknown
                    )
                )
            }
        }
    }
}
