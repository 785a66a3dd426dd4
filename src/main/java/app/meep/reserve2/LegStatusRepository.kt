/*
 * Streams trip statuses for a leg reserve token from the parking API, restarting the session on
 * every count the profile store emits. Null statuses become Loading, and a Completed status also
 * triggers the post-finish holder before it passes through.
 */
package app.meep.reserve2

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.tripplan.Status
import app.meep.domain.models.tripplan.TripStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import parking2.ParkingApi
import kotlinx.coroutines.NonCancellable
import app.usecase.reserve.PostFinishReserveHolder
import app.auth.UserProfileStore

class LegStatusRepository(
    internal val api: ParkingApi,
    internal val configProvider: UserProfileStore,
    private val statusSource: PostFinishReserveHolder
) {

    fun observeStatus(timeout: Long, companyZoneLegReserveToken: String): Flow<Resource<Error, TripStatus>> {
        return if (companyZoneLegReserveToken.isNotBlank()) {
            // flatMapLatest cancels the current session flow when a new count arrives and reopens
            // createSession with that count.
            configProvider.observeCount(shouldPublish = true)
                .flatMapLatest {
                    api.createSession(companyZoneLegReserveToken, timeout, it)
                        .map { status -> if (status != null) Resource.Success(status) else Resource.Loading }
                        .map {
                            if (it is Resource.Success<TripStatus> && it.data.status == Status.Completed) {
                                // This runs for every Completed success, not just the first, and
                                // NonCancellable lets it finish even if the session is cancelled
                                // mid-call.
                                withContext(NonCancellable) {
                                    statusSource()
                                }
                            }
                            it
                        }
                }
        } else {
            // A blank token never reaches the API, so collectors get this single Failure and then
            // completion.
            flowOf(Resource.Failure(Error.Unknown(IllegalStateException("companyZoneLegReserveToken mustn't be blank"))))
        }
    }
}
