package remote.api

import app.meep.data.sourcesImpl.remote.models.auth.NetworkAlsaPlusLoginInfo
import app.meep.data.sourcesImpl.remote.models.auth.NetworkAlsaSignIn
import app.meep.data.sourcesImpl.remote.models.auth.NetworkIdentityCardType
import app.meep.data.sourcesImpl.remote.models.auth.NetworkSendVerifyEmailBody
import app.meep.data.sourcesImpl.remote.models.auth.NetworkSignUp
import app.meep.data.sourcesImpl.remote.models.auth.NetworkSignUpResume
import app.meep.data.sourcesImpl.remote.models.auth.NetworkUserInfo
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import gm.a_2
import gm.c_2
import gm.e_2
import gm.f_2
import gm.o_2

interface AuthApi {

    /**
     * signUp, signUpWithData and resumeSignUp all post to the same path and differ only in body
     * type and return.
     */
    @o_2("auth/api/v1/signup")
    suspend fun signUp(
        @a_2 signUp: NetworkSignUp
    )

    @f_2("auth/api/v1/identity-card-type")
    suspend fun getIdentityCardTypes(): Resource<Error, List<NetworkIdentityCardType>>

    @f_2("auth/api/v1/user/me")
    suspend fun getCurrentUser(): Resource<Error, NetworkUserInfo>

    @o_2("auth/api/v1/signup/send-verify-email")
    suspend fun sendVerifyEmail(
        @a_2 body: NetworkSendVerifyEmailBody,
    ): Resource<Error, Unit>

    /**
     * Form-encoded; the Kotlin name phoneToken is sent under the field name "token".
     */
    @e_2
    @o_2("auth/api/v1/signup/activate")
    suspend fun activateSignUp(
        @c_2("token") phoneToken: String,
        @c_2("code") code: String
    )

    @o_2("auth/api/v1/signup")
    suspend fun signUpWithData(
        @a_2 signUpData: NetworkSignUp
    ): String

    /**
     * Sends only the email; the returned string is passed back to callers unparsed.
     */
    @e_2
    @o_2("auth/api/v1/forgotpassword/phone")
    suspend fun sendForgotPasswordPhone(
        @c_2("email") email: String
    ): String

    @o_2("auth/api/v1/signup")
    suspend fun resumeSignUp(
        @a_2 signUpDataResume: NetworkSignUpResume
    ): String

    @o_2("auth/api/v1/3plogin")
    suspend fun loginWithAlsaPlus(
        @a_2 signIn: NetworkAlsaSignIn
    ): Resource<Error, NetworkAlsaPlusLoginInfo>

    /**
     * Form-encoded; both password fields are sent as given, so any match check happens elsewhere
     * or on the server.
     */
    @e_2
    @o_2("auth/api/v1/forgotpassword/updatePassword")
    suspend fun updatePassword(
        @c_2("token") token: String,
        @c_2("code") validationSmsCode: String,
        @c_2("password") password: String,
        @c_2("repeatPassword") repeatPassword: String
    ): String

    /**
     * The field name uses snake case, notifications_channel, unlike the other keys in this
     * interface.
     */
    @e_2
    @o_2("auth/api/v1/forgotpassword")
    suspend fun sendForgotPassword(
        @c_2("email") email: String,
        @c_2("notifications_channel") notificationChannel: String
    ): String
}
