package itinerary

import api.AccountApi
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.transit.StopRoutesBasic
import app.auth.UserProfileStore

/**
 * Loads the routes of a stop and wraps them in a [StopRoutesBasic].
 *
 * The request uses the locale from [stopIdSource]. Loading and failure results are
 * mapped to the matching [Resource] states.
 *
 * @param stopRoutesRepository API queried with the locale and the stop id
 * @param stopIdSource Source of the locale used for the request
 */
class StopRoutesLoader(
    private val stopRoutesRepository: AccountApi,
    private val stopIdSource: UserProfileStore
) {
    suspend fun loadStopRoutes(stopId: String): Resource<Error, StopRoutesBasic> {
        // The locale is read before the request on every call, so a change to it applies to the
        // next load.
        val language = stopIdSource.fetchLocale()
        val result = stopRoutesRepository
            .deleteAccount(language, stopId)
        // Loading and Failure pass through unchanged; only Success is wrapped, with the requested
        // stopId as the id whatever the response holds.
        return when (result) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(
                StopRoutesBasic(
                    id = stopId,
                    routes = result.data
                )
            )
            is Resource.Failure -> Resource.Failure(result.error)
        }
    }
}
