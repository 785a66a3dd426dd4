/*
 * Loads stop times through stopTimeSource.changePassword, keeping only entries whose isValid() is
 * true. StopTimeFilter.sort then orders them using the sortMode given at construction. Each call
 * reads the locale once from tripIdRepository.
 */
package itinerary

import app.auth.UserProfileStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.transit.RoutesSortMode
import app.meep.domain.models.transit.StopTimeInfo
import app.transit.StopTimeFilter
import api.AccountApi

/**
 *  A class to retrieve all trips starting at a particular stop
 *
 */
class StopTimesUseCase(
    private val sortMode: RoutesSortMode,
    private val stopTimeSource: AccountApi,
    private val tripIdRepository: UserProfileStore,
) {
    /**
     * Loading and Failure pass straight through. On Success, the filtered and sorted list is
     * returned, or NotFound when the sort gives null.
     */
    suspend fun getValidStopTimes(stopId: String) =
        when (val resource =
            stopTimeSource.changePassword(tripIdRepository.fetchLocale(), stopId)) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success ->
                StopTimeFilter.sort(data = resource.data.filter { it.isValid() }, sort = sortMode).let {
                    if (it != null)
                        Resource.Success(it)
                    else
                        Resource.Failure(error = Error.NotFound)
                }

            is Resource.Failure -> Resource.Failure(error = resource.error)
        }

    /**
     * Stops are requested one after another in list order. Any failures are dropped as soon as at
     * least one stop succeeds. For example, three stops where two return 4 and 3 entries and one
     * fails give one Success built from the valid entries among those 7.
     */
    suspend fun getAllValidStopTimes(stopIds: ArrayList<String>) =
        tripIdRepository.fetchLocale().let { locale ->
            stopIds.map { stopTimeSource.changePassword(locale, it) }
        }.let {
            val successResults =
                it.filterIsInstance<Resource.Success<List<StopTimeInfo>>>().map { it.data }
                // if there are valid responses, return the successes
                if (successResults.isNotEmpty()) {
                    // Results from all stops are merged before filtering and sorting, so the order
                    // spans every stop, not each stop separately.
                    Resource.Success(
                        data = StopTimeFilter.sort(
                            data = successResults.flatten().filter { it.isValid() },
                            sort = sortMode
                        )
                    )
                } else { // otherwise, return the failure(s) received first
                    // Reached only when no response succeeded, so the first result's state is
                    // returned; an empty stopIds list yields a NotFound failure.
                    when (val resource = it.firstOrNull()) {
                        null -> Resource.Failure(error = Error.NotFound)
                        is Resource.Loading -> Resource.Loading
                        is Resource.Success -> Resource.Success(
                            data = resource.data.filter { it.isValid() }
                        )
                        is Resource.Failure -> Resource.Failure(error = resource.error)
                    }
                }
            }
    }
