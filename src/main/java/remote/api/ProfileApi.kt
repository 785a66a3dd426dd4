/*
 * Declares Retrofit endpoints under auth/api/v1/user/profile for reading and saving the profile,
 * changing phone number and password, unregistering and uploading a photo. Return styles are
 * mixed: some calls are typed as Resource<Error, T>, while requestChangePhone returns a bare list
 * and confirmNewPhone and changePassword return nothing.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.profile.NetworkChangePasswordBody
import app.meep.data.sourcesImpl.remote.models.profile.NetworkProfileInfo
import app.meep.data.sourcesImpl.remote.models.profile.NetworkRequestChangePhone
import app.meep.data.sourcesImpl.remote.models.profile.NetworkRequestConfirmNewPhone
import app.meep.data.sourcesImpl.remote.models.profile.NetworkResponseChangePhoneItem
import app.meep.data.sourcesImpl.remote.models.profile.NetworkSaveProfileInfo
import app.meep.data.sourcesImpl.remote.models.profile.NetworkUnregisterProfile
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ProfileApi {
    @GET("auth/api/v1/user/profile/reduced")
    suspend fun getProfileInfo(): Resource<Error, NetworkProfileInfo>

    @POST("auth/api/v1/user/profile/")
    suspend fun saveProfileInfo(@Body profileInfo: NetworkSaveProfileInfo): Resource<Error, Unit>

    @POST("auth/api/v1/user/profile/changephone")
    suspend fun requestChangePhone(@Body requestChangePhone: NetworkRequestChangePhone): List<NetworkResponseChangePhoneItem>

    /**
     * Declared without a return type, so it is a Unit suspend call; Retrofit discards any body,
     * and with no Resource around it a non-2xx status surfaces as an HttpException.
     */
    @POST("auth/api/v1/user/profile/confirmcodechangephone")
    suspend fun confirmNewPhone(@Body requestConfirmNewPhone: NetworkRequestConfirmNewPhone)

    @POST("auth/api/v1/user/profile/unregister")
    suspend fun unregisterProfile(@Body networkUnregisterProfile: NetworkUnregisterProfile): Resource<Error, Unit>

    /**
     * The photo String goes through the configured body converter, and the Content-Type declared
     * here replaces the one that converter would set.
     */
    @Headers("Accept: */*", "Content-Type: application/json")
    @POST("auth/api/v1/user/profile/savephoto")
    suspend fun saveProfilePhoto(@Body netWorkProfileImageBase64: String): Resource<Error, Unit>

    @POST("auth/api/v1/user/profile/changepassword")
    suspend fun changePassword(@Body body: NetworkChangePasswordBody)
}
