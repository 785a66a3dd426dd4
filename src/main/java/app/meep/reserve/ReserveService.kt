package app.meep.reserve

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReservePageInfo
import app.meep.domain.models.reserve.ReserveStatus
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

/**
 * Reserve operations. Some return Resource with a typed Error, others a Kotlin Result, so callers
 * must handle both styles.
 */
interface ReserveService {
    suspend fun createReserve(
        tripPlanId: String,
        lockCode: String,
        reserveId: String?
    ): Resource<Error, Any>

    /**
     * A successful Result may still carry null status data.
     */
    suspend fun getReserveStatus(
        reserveId: String
    ): Result<ReserveStatusData?>
    suspend fun getReserveDetails(
        reserveId: String
    ): Result<ReserveData>

    /**
     * lockCode is optional here but required by createReserve and updateReserve.
     */
    suspend fun cancelReserve(
        reserveId: String,
        lockCode: String?,
    ): Result<Unit>

    suspend fun updateReserve(
        lockCode: String,
        notificationToken: String?,
        notificationDeviceId: String?,
        notificationsEnabled: Boolean
    ): Resource<Error, Unit>

    suspend fun deleteReserve(reserveId: String): Resource<Error, Unit>
    suspend fun listReserves(ownerId: String): Resource<Error, ReservesResponse>
    /**
     * Date bounds and pagePredicates default to null. pageInfo has no default and must always be
     * given.
     */
    suspend fun fetchReservePage(
        status: ReserveStatus,
        startDate: LocalDate? = null,
        endDate: LocalDate? = null,
        pageInfo: ReservePageInfo,
        pagePredicates: List<*>? = null,
    ): Resource<Error, ReservesResponse>
    /**
     * Returns an Flow stream keyed by itinerary id and lock code. clearReserve takes the same
     * itinerary id.
     */
    fun observeReserve(tripItineraryId: String, lockCode: String): Flow<Resource<Error, Reserve>>

    fun clearReserve(tripItineraryId: String)

    suspend fun reserveTripPlan(
        tripPlanOptions: TripPlanOptions,
        lockCode: String
    ): Resource<Error, ReserveSnapshot>

    suspend fun updateReserveNotification(
        reserveId: String,
        isEnabled: Boolean
    ): Resource<Error, Unit>

}
