package app.config.source

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.RouterInfo

/**
 * Remote source of the router info (the trip planner's settings) for a given router id.
 */
interface AppConfigSource {
    suspend fun fetchAppConfig(languageCode: String): Resource<Error, RouterInfo>
}
