/*
 * Asks the reserve service to update a reserve for the given timetable and token. On success it
 * hands the returned reserve to the ticket issuer as a Ferry reserve, marked with the return-trip
 * flag. The service result is returned unchanged in every case.
 */
package ferry

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveType
import app.usecase.reserve.PostCreateReserveUseCase
import app.auth.UserProfileStore
import app.meep.reserve.ReserveService

class CreateFerryReserveUseCase(
    private val isReturnTrip: Boolean,
    private val tokenProvider: UserProfileStore,
    private val reserveRepository: ReserveService,
    private val reserveTicketIssuer: PostCreateReserveUseCase
) {

    suspend fun createFerryReserve(
        timetable: String,
        token: String
    ): Resource<Error, Reserve?> {
        val locale = tokenProvider.fetchLocale()
        val result = reserveRepository.updateReserve(locale, timetable, token, true)

        // Loading and failure results skip ticket issuing.
        if (result is Resource.Success) {
            reserveTicketIssuer.createReserve(result.data, ReserveType.Ferry, isReturnTrip)
        }

        return result
    }
}
