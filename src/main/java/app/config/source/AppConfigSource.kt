package app.config.source

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.RouterInfo

/**
 * Source of the app configuration for a given language.
 */
interface AppConfigSource {
    suspend fun fetchAppConfig(languageCode: String): Resource<Error, RouterInfo>
}
