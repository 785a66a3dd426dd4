/*
 * Declares two form-encoded POSTs to the same oauth/token endpoint, one sending username and
 * password and one sending a refresh token, both typed to return a NetworkMeepAccessToken.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.auth.NetworkMeepAccessToken
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface OAuthApi {

    @POST("oauth/token")
    @FormUrlEncoded
    suspend fun loginWithPassword(
        @Header("Authorization") authHeader: String,
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String
    ): Resource<Error, NetworkMeepAccessToken>

    /**
     * Shares the path with loginWithPassword, so only the grant_type value and the fields sent
     * tell the two requests apart; the Authorization value is sent exactly as the caller builds
     * it.
     */
    @POST("oauth/token")
    @FormUrlEncoded
    suspend fun refreshAccessToken(
        @Header("Authorization") authHeader: String,
        @Field("grant_type") grantType: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("refresh_token") refreshToken: String,
    ): Resource<Error, NetworkMeepAccessToken>
}
