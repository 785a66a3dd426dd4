package zones2

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.companyZone.CompanyZone
import app.continuations.ErrorMapper.toUnknownError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.logging.AppLogger
import repositories.ZoneApi

/** Container for the underlying zone API. */
class ZoneApiHolder(
    val api: ZoneApi,
) {
    /**
     * Emits loading, then the API result, or a failure when fetching or emitting the result throws.
     *
     * @return flow emitting resource updates
     */
    fun zonesStream(companyId: String, locale: String): Flow<Resource<Error, List<CompanyZone>>> = flow {
        // Loading is emitted before the call, so collectors see it even when the fetch throws; a
        // failure then follows it.
        emit(Resource.Loading)
        try {
            val result = api.fetchZones(companyId, locale)
            // An emit failure downstream is also caught below and turned into a Failure emission.
            emit(result)
        } catch (exception: Exception) {
            emit(Resource.Failure(toUnknownError(AppLogger, exception, exception)))
        }
    }
}
