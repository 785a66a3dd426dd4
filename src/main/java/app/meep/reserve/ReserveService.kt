package app.meep.reserve

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.paging.Page
import app.meep.domain.models.reserve.CompanyZoneLegReserve
import app.meep.domain.models.reserve.InvoiceInfo
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReservePageInfo
import app.meep.domain.models.reserve.ReserveStatus
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

/**
 * Reserve operations; the remote ones return Resource with a typed Error.
 */
interface ReserveService {
    suspend fun createReserve(
        userId: String,
        preReserveToken: String,
        paymentMethodToken: String?
    ): Resource<Error, Reserve>

    suspend fun getReserveStatus(
        reserveId: String?
    ): Resource<Error, Reserve>
    suspend fun getReserveDetails(
        reserveId: String
    ): CompanyZoneLegReserve?

    suspend fun cancelReserve(
        reserveId: String,
        lockCode: String,
    ): Resource<Error, Reserve>

    suspend fun updateReserve(
        userId: String,
        preReserveToken: String,
        paymentMethodToken: String?,
        isInProgress: Boolean
    ): Resource<Error, Reserve>

    suspend fun deleteReserve(reserveId: String): Resource<Error, Unit>
    suspend fun listReserves(ownerId: String): List<Reserve>
    /**
     * Date bounds and companyZoneIds default to null. pageInfo has no default and must always be
     * given.
     */
    suspend fun fetchReservePage(
        status: ReserveStatus,
        startDate: LocalDate? = null,
        endDate: LocalDate? = null,
        pageInfo: ReservePageInfo?,
        companyZoneIds: List<*>? = null,
    ): Page<Reserve>
    /**
     * Returns an Flow stream keyed by itinerary id and lock code. clearReserve takes the same
     * itinerary id.
     */
    fun observeReserve(tripItineraryId: String, lockCode: String): Flow<Resource<Error, Reserve>>

    fun clearReserve(tripItineraryId: String)

    suspend fun reserveTripPlan(
        tripPlanOptions: TripPlanOptions,
        lockCode: String
    ): Resource<Error, Reserve>

    /** The invoice of a leg reserve: the external one or the operator's own. */
    suspend fun getInvoice(companyZoneLegReserveToken: String, external: Boolean): Resource<Error, InvoiceInfo>

    suspend fun updateReserveNotification(
        reserveId: String,
        isEnabled: Boolean
    ): Resource<Error, Unit>

}
