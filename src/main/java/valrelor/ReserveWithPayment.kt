package valrelor

import app.meep.domain.common.state.DomainError
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.exception.ApiErrorConstants
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveType
import app.meep.domain.models.user.UserPendingLegalAgreements
import location.AddressResolver
import parking2.ParkingApi
import app.auth.UserProfileStore
import app.usecase.reserve.PostCreateReserveUseCase

class ReserveWithPayment(
    val enabled: Boolean,
    private val placeRepository: AddressResolver,
    private val reserveSaver: PostCreateReserveUseCase,
    private val reserveGateway: ParkingApi,
    private val tokenSource: UserProfileStore
) {

    suspend fun reserve(
        plateText: String,
        token: PaymentMethodToken?,
        vehicleId: String,
        legToken: CompanyZoneLegReserveToken?,
        coordinate: Coordinate?,
        places: List<UserPendingLegalAgreements>
    ): Resource<Error, Reserve> {

        // A null token fails at once, before the place lookup, the locale or the network call.
        if (token == null) return Resource.Failure(Error.Domain(MissingTokenError))

        val place = coordinate?.let {
            placeRepository.resolve(it, "", true)
        }
        val locale = tokenSource.fetchLocale()
        return reserveGateway.createTrip(plateText, token.value, vehicleId, legToken?.value, place, places.map { it.value }, locale).also {
            if (it is Resource.Success) {
                // With no leg token the reserve is saved as FromQR; with a leg token it is saved
                // as FromPlanifiedQR.
                val type = if (legToken == null) {
                    ReserveType.FromQR
                } else {
                    ReserveType.FromPlanifiedQR
                }
                // This runs inside also, so the value passed on is still the API result and not
                // whatever the save returns.
                reserveSaver.createReserve(it.data, type, enabled)
            }
        }.let { result ->
            when (result) {
                is Resource.Loading -> Resource.Loading
                is Resource.Success -> Resource.Success(result.data)
                is Resource.Failure -> {
                    // The message on Error.Domain repeats the domain error's text, so callers can
                    // read it without checking the type.
                    val domainError = toDomainError(result.error)
                    Resource.Failure(
                        Error.Domain(
                            domainError,
                            when (domainError) {
                                is InsufficientBalanceError -> domainError.error
                                is OtherError -> domainError.error
                                else -> ""
                            }
                        )
                    )
                }
            }
        }
    }

    private fun toDomainError(serverError: Error): DomainError =
        if (serverError is Error.Api) {
            val mainError = serverError.mainError
            // Only the entry at index 1 is read: for errors [a, b] this is b, and a null list or
            // one shorter than two gives null.
            val errors = serverError.errors?.getOrNull(1)

            if (
                errors?.id == ApiErrorConstants.LOW_BALANCE ||
                mainError?.id == ApiErrorConstants.LOW_BALANCE
            ) {
                // The message is taken from that entry first, then from the main error, and is
                // otherwise empty.
                InsufficientBalanceError(errors?.message ?: mainError?.message ?: "")
            } else {
                OtherError(mainError?.message ?: "")
            }
        } else {
            // Any non-API error becomes OtherError with an empty message.
            OtherError("")
        }
}
