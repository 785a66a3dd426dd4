package zones2

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.companyZone.CompanyZone
import app.continuations.ErrorMapper.toUnknownError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.logging.AppLogger
import repositories.ZoneApi

/** Container for the underlying zone API. */
class ZoneApiHolder(
    val api: ZoneApi,
) {
    /**
     * Emits loading, then the API result, or a failure when fetching the result throws.
     *
     * @return flow emitting resource updates
     */
    fun zonesStream(companyId: String, locale: String): Flow<Resource<Error, List<CompanyZone>>> = flow {
        // Loading is emitted before the call, so collectors see it even when the fetch throws; a
        // failure then follows it.
        emit(Resource.Loading)
        val result = try {
            api.fetchZones(companyId, locale)
        } catch (exception: Exception) {
            // Cancellation is passed on, not turned into a Failure emission.
            if (exception is CancellationException) throw exception
            Resource.Failure(toUnknownError(AppLogger, exception, exception))
        }
        // Emitted outside the try, so an exception from downstream reaches the collector as it is.
        emit(result)
    }
}
