/*
 * Books a reserve from a pre-reserve token as a cold flow that first emits Loading, then runs its
 * checks: token present, user logged in, a favourite vehicle when automatic parking is set, and a
 * default payment method when one is needed. It then either creates a new reserve or updates an
 * existing one as in progress, depending on forRoute. On success it emits the reserve and then
 * passes it to reserveEmitter. Exceptions thrown in the flow body, including API failures mapped
 * by toException, end as a single emitted Resource.Failure. Cancellation is rethrown instead.
 */
package app.reserve.tickets

import app.meep.login.SessionApiHolder
import app.meep.domain.common.state.ControlledException
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.exception.ApiErrorConstants
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.reserve.CreateReserveUseCaseException
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveType
import app.parking.usecase.FavouriteVehicleFlow
import app.parking.usecase.FavouriteVehicleHolder
import zone2.RepositoryHolder
import app.usecase.reserve.PostCreateReserveUseCase
import app.meep.zonecard2.FindDefaultUserPaymentMethodUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class CreateReserveUseCase(
    private val allowAutoReserve: Boolean,
    private val paymentMethodRepository: FindDefaultUserPaymentMethodUseCase,
    private val vehicleRepository: FavouriteVehicleHolder,
    private val authManager: RepositoryHolder,
    private val sessionManager: SessionApiHolder,
    private val reserveEmitter: PostCreateReserveUseCase,
    private val reserveRemote: ReserveRepositoryHolder,
    private val reserveApi: ReserveSourceHolder,
) {
    /**
     * Maps a failed reserve response to a typed exception. For an Api error, the second entry of
     * errors is checked first. For example, errors [x, {id NO_VEHICLES_AVAILABLE, message m}]
     * gives NoVehiclesAvailableException(m), whatever mainError says. Otherwise, mainError's id
     * picks expired pre-reserve, low balance or a generic ReserveException.
     */
    private fun toException(error: Error?): CreateReserveUseCaseException {
        if (error is Error.Api) {
            val errorCode = error.mainError
            // The missing-vehicles code is looked up in the second entry of the error list
            val secondError = error.errors?.getOrNull(1)
            // getOrNull gives null when the list is null or has fewer than two entries, so such
            // errors go on to the mainError check.
            val exception = when (secondError?.id) {
                ApiErrorConstants.NO_VEHICLES_AVAILABLE -> {
                    CreateReserveUseCaseException.NoVehiclesAvailableException(secondError.message)
                }

                else -> {
                    when (errorCode?.id) {
                        ApiErrorConstants.JOURNEY_PLAY_EXPIRED -> {
                            CreateReserveUseCaseException.PreReserveExpiredException(errorCode.message)
                        }

                        ApiErrorConstants.LOW_BALANCE -> {
                            CreateReserveUseCaseException.LowBalanceException(errorCode.message)
                        }

                        else -> {
                            // An unknown or null mainError yields a ReserveException whose message
                            // is its message, or an empty string when absent.
                            CreateReserveUseCaseException.ReserveException(
                                errorCode?.message.orEmpty(),
                            )
                        }
                    }
                }
            }
            return exception
        }
        // Any non-Api error, and a null error, becomes a ReserveException with no message.
        return CreateReserveUseCaseException.ReserveException()
    }

    /**
     * Unpacks the itinerary into createReserve's arguments and passes forRoute explicitly, so the
     * default there is not used.
     */
    fun createReserveFlow(itinerary: Itinerary, reserveType: ReserveType, forRoute: Boolean): Flow<Resource<Error, Reserve>> {
        val preReserveToken = itinerary.preReserveToken?.value
        val paymentMethodNeeded = itinerary.paymentMethodNeeded
        val elvaNixId = itinerary.elvaNixId
        val hasAutomaticParking = itinerary.hasAutomaticParking
        return createReserve(preReserveToken, paymentMethodNeeded, elvaNixId, hasAutomaticParking, reserveType, forRoute)
    }

    /** An estimation's pre-reserve (a sharing vehicle) is booked as a new reserve, like a route's. */
    fun createReserve(
        preReserveToken: String?,
        paymentMethodNeeded: Boolean,
        elvaNixId: List<CompanyZoneId>,
        hasAutomaticParking: Boolean,
        reserveType: ReserveType,
        forRoute: Boolean = true,
    ): Flow<Resource<Error, Reserve>> {
        // Nothing runs until the flow is collected, and each collection repeats every check and
        // remote call.
        return flow {
            try {
                emit(Resource.Loading)

                // The order of the checks decides which failure a caller sees. A missing token
                // fails before login is checked and before any remote call.
                if (preReserveToken.isNullOrEmpty()) {
                    throw CreateReserveUseCaseException.ReserveException()
                }

                if (!sessionManager.api.isLoggedIn()) {
                    throw CreateReserveUseCaseException.UserNotLoggedException()
                }

                if (hasAutomaticParking) {
                    // Takes only the first value emitted by FavouriteVehicleFlow. If it emits
                    // nothing, firstOrNull yields null and the user counts as having no vehicle.
                    val vehicle = flow { FavouriteVehicleFlow(vehicleRepository).emitTo(this) }.firstOrNull()
                    if (vehicle == null) {
                        throw CreateReserveUseCaseException.UserVehicleNotAddedException()
                    }
                }

                val defaultPaymentMethod =
                    if (paymentMethodNeeded) {
                        val paymentMethodResponse =
                            paymentMethodRepository.findDefault(elvaNixId)
                        // Anything other than a Success carrying data counts as no default payment
                        // method, including Failure and Loading.
                        val paymentMethod = (paymentMethodResponse as? Resource.Success)?.data
                            ?: throw CreateReserveUseCaseException.PaymentMethodNotFoundException()
                        paymentMethod
                    } else {
                        // Without a needed payment method, the reserve call below receives a null
                        // payment token.
                        null
                    }

                val userId = authManager.repository.fetchLocale()
                // With forRoute true, a new reserve is created through reserveSource. With false,
                // the existing one is updated through reserveRepository with isInProgress set.
                // Both calls get the same token and payment token.
                val reserveResponse: Resource<Error, Reserve> = if (forRoute) {
                    reserveApi.reserveSource.createReserve(
                        userId = userId,
                        preReserveToken = preReserveToken,
                        paymentMethodToken = defaultPaymentMethod?.token?.value,
                    )
                } else {
                    reserveRemote.reserveRepository.updateReserve(
                        userId = userId,
                        preReserveToken = preReserveToken,
                        paymentMethodToken = defaultPaymentMethod?.token?.value,
                        isInProgress = true,
                    )
                }

                // A Failure is thrown so the catch below emits it as a Domain error. Any other
                // result emits nothing, which leaves Loading as the collector's last value.
                when (reserveResponse) {
                    is Resource.Failure -> throw toException(reserveResponse.error)
                    is Resource.Success -> {
                        val reserve = reserveResponse.data
                        // The Success is emitted before reserveEmitter runs. If reserveEmitter
                        // then throws a non-cancellation exception, the catch emits a Failure
                        // after the Success.
                        emit(Resource.Success(reserve))
                        reserveEmitter.createReserve(
                            reserve,
                            reserveType,
                            isRequested = allowAutoReserve,
                        )
                    }
                    else -> Unit
                }
            } catch (exception: Exception) {
                // Rethrowing keeps coroutine cancellation working; emitting it as a Failure would
                // swallow the cancel.
                if (exception is CancellationException) throw exception
                // Exceptions raised by the checks above become Domain errors carrying their
                // message. Any other exception is reported as a Network error.
                val error = if (exception is CreateReserveUseCaseException) {
                    Resource.Failure(Error.Domain(ControlledException, exception.message, exception))
                } else {
                    Resource.Failure(Error.Network(exception))
                }
                emit(error)
            }
        }
    }
}
