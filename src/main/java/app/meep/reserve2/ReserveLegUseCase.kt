package app.meep.reserve2

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.ReserveToken
import kotlinx.coroutines.withContext
import kotlinx.coroutines.NonCancellable
import app.meep.reserve.ReserveService
import app.reserve.tickets.ReserveChangeSink
import app.usecase.reserve.PostCancelReserveUseCase

class ReserveLegUseCase(
    private val reserveRepository: ReserveService,
    private val legDataSource: PostCancelReserveUseCase,
    private val sessionStore: ReserveChangeSink,
    private val releaser: LegReserveReleaser,
) {

    /**
     * Sends the [companyZoneLegReserveToken] to [ReserveService]. On success, or on a failure with an
     * empty body, the local reserve data is cleaned up, the token is released and
     * [ReserveChangeSink] is notified. The service result is returned as is.
     */
    suspend fun reserveLeg(
        companyZoneLegReserveToken: String
    ): Resource<Error, Unit> {
        val reserveToken = ReserveToken(companyZoneLegReserveToken)
        val reserveDetails = with(reserveRepository) {
            deleteReserve(reserveToken.value)
        }
        // EmptyBody failures count as success here, so cleanup also runs when the service replies
        // with no content; any other failure leaves local data, the token and the sink untouched.
        if (reserveDetails is Resource.Success ||
            (reserveDetails is Resource.Failure && reserveDetails.error is Error.EmptyBody)
        ) {
            // The holder call is moved onto the NonCancellable context; the release and the sink
            // notification then run back on the caller's context.
            withContext(NonCancellable) {
                legDataSource()
            }
            val companyZoneLegReserveToken1 = CompanyZoneLegReserveToken(companyZoneLegReserveToken)
            releaser.release(companyZoneLegReserveToken1)
            sessionStore.onReserveCanceled()
        }
        // The service result is returned unchanged, so callers still see an EmptyBody failure even
        // though cleanup ran.
        return reserveDetails
    }
}
