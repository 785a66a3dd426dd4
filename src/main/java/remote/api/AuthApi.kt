/*
 * Retrofit endpoints for sign-up, activation, password recovery, the 3plogin login and reading the
 * current user. No path has a leading slash, so each resolves under the base URL's own path.
 * Methods marked FormUrlEncoded send their Field values as an application/x-www-form-urlencoded
 * body. The other methods send a converter-serialised Body object or no body at all.
 */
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
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {

    /**
     * Posts to the same signup path as signUpWithData and resumeSignUp, which differ only in body
     * type and in declaring a String result.
     */
    @POST("auth/api/v1/signup")
    suspend fun signUp(
        @Body signUp: NetworkSignUp
    )

    @GET("auth/api/v1/identity-card-type")
    suspend fun getIdentityCardTypes(): Resource<Error, List<NetworkIdentityCardType>>

    @GET("auth/api/v1/user/me")
    suspend fun getCurrentUser(): Resource<Error, NetworkUserInfo>

    @POST("auth/api/v1/signup/send-verify-email")
    suspend fun sendVerifyEmail(
        @Body body: NetworkSendVerifyEmailBody,
    ): Resource<Error, Unit>

    /**
     * The phoneToken argument is sent under the form key token, beside the code.
     */
    @FormUrlEncoded
    @POST("auth/api/v1/signup/activate")
    suspend fun activateSignUp(
        @Field("token") phoneToken: String,
        @Field("code") code: String
    )

    @POST("auth/api/v1/signup")
    suspend fun signUpWithData(
        @Body signUpData: NetworkSignUp
    ): String

    @FormUrlEncoded
    @POST("auth/api/v1/forgotpassword/phone")
    suspend fun sendForgotPasswordPhone(
        @Field("email") email: String
    ): String

    /**
     * Same endpoint as signUp and signUpWithData, but the body is the resume model instead of the
     * full sign-up data.
     */
    @POST("auth/api/v1/signup")
    suspend fun resumeSignUp(
        @Body signUpDataResume: NetworkSignUpResume
    ): String

    @POST("auth/api/v1/3plogin")
    suspend fun loginWithAlsaPlus(
        @Body signIn: NetworkAlsaSignIn
    ): Resource<Error, NetworkAlsaPlusLoginInfo>

    /**
     * All four values go in one form: the recovery token, the SMS code, and both password entries.
     */
    @FormUrlEncoded
    @POST("auth/api/v1/forgotpassword/updatePassword")
    suspend fun updatePassword(
        @Field("token") token: String,
        @Field("code") validationSmsCode: String,
        @Field("password") password: String,
        @Field("repeatPassword") repeatPassword: String
    ): String

    /**
     * Unlike sendForgotPasswordPhone, this posts to the base forgotpassword path and adds
     * notifications_channel beside the email.
     */
    @FormUrlEncoded
    @POST("auth/api/v1/forgotpassword")
    suspend fun sendForgotPassword(
        @Field("email") email: String,
        @Field("notifications_channel") notificationChannel: String
    ): String
}
