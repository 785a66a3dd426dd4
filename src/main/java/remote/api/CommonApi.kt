/*
 * Retrofit endpoints for app configuration by app id, the list of all zones, and journey surveys
 * that are read and submitted by token.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.config.NetworkAppConfig
import app.meep.data.sourcesImpl.remote.models.survey.NetworkJourneySurvey
import app.meep.data.sourcesImpl.remote.models.survey.NetworkJourneySurveyFilled
import app.meep.data.sourcesImpl.remote.models.zone.NetworkZone
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CommonApi {

    /**
     * Shares its path with getSurvey. POST sends the filled survey as the body, while GET reads
     * the survey for that token.
     */
    @POST("common/api/v1/survey/{token}")
    suspend fun submitSurvey(
        @Path("token") token: String,
        @Body journeySurveyFilled: NetworkJourneySurveyFilled
    ): Resource<Error, Unit>

    @GET("common/api/v1/config/{appId}")
    suspend fun getAppConfig(
        @Path("appId") appId: String
    ): Resource<Error, NetworkAppConfig>

    /**
     * The only path here with a leading slash, so it resolves from the host root rather than under
     * the base URL path.
     */
    @GET("/common/api/v1/zone/all")
    suspend fun getZones(): Resource<Error, List<NetworkZone>>

    @GET("common/api/v1/survey/{token}")
    suspend fun getSurvey(
        @Path("token") token: String
    ): Resource<Error, NetworkJourneySurvey>
}
