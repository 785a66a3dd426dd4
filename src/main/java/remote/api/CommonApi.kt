package remote.api

import app.meep.data.sourcesImpl.remote.models.config.NetworkAppConfig
import app.meep.data.sourcesImpl.remote.models.survey.NetworkJourneySurvey
import app.meep.data.sourcesImpl.remote.models.survey.NetworkJourneySurveyFilled
import app.meep.data.sourcesImpl.remote.models.zone.NetworkZone
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import gm.a_2
import gm.f_2
import gm.o_2
import gm.s_2

interface CommonApi {

    /**
     * Post and get share the survey token path; the method decides submit versus fetch.
     */
    @o_2("common/api/v1/survey/{token}")
    suspend fun submitSurvey(
        @s_2("token") token: String,
        @a_2 journeySurveyFilled: NetworkJourneySurveyFilled
    ): Resource<Error, Unit>

    /**
     * appId is a path segment here, so it must not be blank or the route changes.
     */
    @f_2("common/api/v1/config/{appId}")
    suspend fun getAppConfig(
        @s_2("appId") appId: String
    ): Resource<Error, NetworkAppConfig>

    /**
     * Absolute path with leading slash, unlike the relative config and survey routes in this
     * interface.
     */
    @f_2("/common/api/v1/zone/all")
    suspend fun getZones(): Resource<Error, List<NetworkZone>>

    @f_2("common/api/v1/survey/{token}")
    suspend fun getSurvey(
        @s_2("token") token: String
    ): Resource<Error, NetworkJourneySurvey>
}
