/*
 * Turns a pre-reserve token into a created reserve and reports progress as a flow of Loading, then
 * Success or Failure. Both invoke overloads feed createReserve. It checks the token, the login
 * and, when parking needs it, a favourite vehicle. Then it resolves a payment method if one is
 * needed and calls either the planned-journey update or the simple create. Every thrown exception
 * is caught inside the flow and emitted as a Failure; throwError maps API error codes to domain
 * exceptions first.
 */
package app.meep.common.models.reserve

import zone.GetSelectedZoneIdOrEmptyUseCase
import user.IsUserLoggedUseCase
import vehicle.GetFavouriteUserVehicleUseCase
import payment.FindDefaultUserPaymentMethodUseCase
import postreserve.PostCreateReserveUseCase
import reserve.SimpleCreateReserveUseCase
import reserve.UpdatePlannedReserveUseCase

import app.meep.domain.common.state.ControlledException
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Estimation
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.exception.ApiErrorConstants
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toCollection

/**
 * countReserveForAppReview is a fixed setting passed unchanged to postCreateReserveUseCase after
 * each successful reserve.
 */
class CreateReserveUseCase(
    private val countReserveForAppReview: Boolean,
    private val findDefaultUserPaymentMethodUseCase: FindDefaultUserPaymentMethodUseCase,
    private val getFavouriteUserVehicleUseCase: GetFavouriteUserVehicleUseCase,
    private val getSelectedZoneIdOrEmptyUseCase: GetSelectedZoneIdOrEmptyUseCase,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
    private val postCreateReserveUseCase: PostCreateReserveUseCase,
    private val simpleCreateReserveUseCase: SimpleCreateReserveUseCase,
    private val updatePlannedReserveUseCase: UpdatePlannedReserveUseCase,
) {
    /**
     * Estimation path: no automatic-parking check and never the planned-journey update, because
     * createReserve's defaults leave both false.
     */
    operator fun invoke(
        estimation: Estimation,
        elvaNixId: List<CompanyZoneId>? = null,
        reserveType: ReserveType,
    ) = createReserve(
        preReserveToken = estimation.preReserveToken,
        paymentMethodNeeded = estimation.paymentMethodNeeded,
        elvaNixId = elvaNixId,
        reserveType = reserveType,
    )

    /**
     * Itinerary path: the zone ids and the automatic-parking flag come from the itinerary itself.
     */
    operator fun invoke(
        itinerary: Itinerary,
        reserveType: ReserveType,
        planAndReserveJourney: Boolean,
    ) = createReserve(
        preReserveToken = itinerary.preReserveToken,
        paymentMethodNeeded = itinerary.paymentMethodNeeded,
        elvaNixId = itinerary.elvaNixId,
        reserveType = reserveType,
        itineraryHasAutomaticParking = itinerary.hasAutomaticParking,
        planAndReserveJourney = planAndReserveJourney,
    )

    /**
     * The flow is cold, so nothing runs until it is collected, and every collection repeats all
     * the checks and network calls.
     */
    private fun createReserve(
        preReserveToken: String?,
        paymentMethodNeeded: Boolean,
        elvaNixId: List<CompanyZoneId>? = null,
        reserveType: ReserveType,
        itineraryHasAutomaticParking: Boolean = false,
        planAndReserveJourney: Boolean = false,
    ): Flow<Resource<Error, Reserve>> = flow {
        try {
            // Loading is emitted before any check, so a collector sees it even when validation
            // fails straight away.
            emit(Resource.Loading)
            // Null and empty tokens both fail here, which lets the calls below use preReserveToken
            // as non-null.
            if (preReserveToken.isNullOrEmpty()) throw CreateReserveUseCaseException.ReserveException()
            if (isUserLoggedUseCase().not()) throw CreateReserveUseCaseException.UserNotLoggedException()
            if (itineraryHasAutomaticParking && getFavouriteUserVehicleUseCase().first() == null) {
                throw CreateReserveUseCaseException.UserVehicleNotAdded()
            }
            val paymentMethod: PaymentMethod? = if (paymentMethodNeeded) {
                // The whole flow is collected into a list and only its first item is used. If that
                // item is not a Success with data, the use case is collected a second time. A
                // Failure's error is rethrown; otherwise PaymentMethodNotFoundException is thrown.
                // An empty list makes first() throw, which is emitted as a Network failure.
                findDefaultUserPaymentMethodUseCase(elvaNixId).toCollection(ArrayList()).first()
                    .let {
                        (it as? Resource.Success<PaymentMethod?>)?.data
                    } ?: findDefaultUserPaymentMethodUseCase(elvaNixId).toCollection(ArrayList()).first()
                    .let {
                        (it as? Resource.Failure<PaymentMethod?, Exception?>)?.error
                    }
                    ?.let { throw it }
                    ?: throw CreateReserveUseCaseException.PaymentMethodNotFoundException()
            } else {
                null
            }
            // When planning a journey, the pre-reserve token is sent as the itinerary id.
            val result = if (planAndReserveJourney) {
                updatePlannedReserveUseCase(
                    zoneId = getSelectedZoneIdOrEmptyUseCase(),
                    itineraryId = preReserveToken,
                    paymentMethodToken = paymentMethod?.token
                )
            } else {
                simpleCreateReserveUseCase(
                    zoneId = getSelectedZoneIdOrEmptyUseCase(),
                    preReserveToken = preReserveToken,
                    paymentMethodToken = paymentMethod?.token,
                    immediateBooking = true,
                )
            }
            when (result) {
                is Resource.Success -> {
                    // Success is emitted before post-processing. If postCreateReserveUseCase
                    // throws, the catch emits a Failure after that Success.
                    emit(Resource.Success(result.data))
                    postCreateReserveUseCase(
                        reserve = result.data,
                        reserveType = reserveType,
                        countReserveForAppReview = countReserveForAppReview,
                    )
                }

                is Resource.Failure -> throwError(result.error)
                else -> {
                    /* NO-OP: Loading case */
                }
            }
        } catch (exception: Exception) {
            // Exceptions of type CreateReserveUseCaseException become controlled Domain errors
            // carrying their message. Any other exception, including one rethrown from the payment
            // lookup, becomes a Network error.
            emit(
                when (exception) {
                    is CreateReserveUseCaseException -> Resource.Failure(
                        Error.Domain(
                            type = ControlledException,
                            message = exception.message,
                            cause = exception,
                        )
                    )
                    else -> Resource.Failure(Error.Network(cause = exception))
                }
            )
        }
    }

    @Suppress("NoUnnecessaryElse")
    private fun throwError(error: Error?) {
        throw if (error is Error.Api) {
            val mainError = error.mainError
            // The "no vehicles available" code is read from the second entry of the error list
            val secondError = error.errors?.getOrNull(1)
            // Checks are ordered. If the second error entry has NO_VEHICLES_AVAILABLE and the main
            // error has LOW_BALANCE, NoVehiclesAvailable wins because it is tested first.
            when {
                secondError?.id == ApiErrorConstants.NO_VEHICLES_AVAILABLE -> {
                    CreateReserveUseCaseException.NoVehiclesAvailable(secondError.message, secondError.id)
                }

                mainError?.id == ApiErrorConstants.JOURNEY_PLAY_EXPIRED -> {
                    CreateReserveUseCaseException.PreReserveExpired(mainError.message, mainError.id)
                }

                mainError?.id == ApiErrorConstants.LOW_BALANCE -> {
                    CreateReserveUseCaseException.LowBalance(mainError.message, mainError.id)
                }

                else -> {
                    // An unrecognised or missing main error still becomes a ReserveException. When
                    // mainError is null, the message is empty and the id is null.
                    CreateReserveUseCaseException.ReserveException(
                        mainError?.message ?: "",
                        mainError?.id,
                    )
                }
            }
        } else {
            // Errors that are not API errors, including null, lose their details and become a
            // plain ReserveException.
            CreateReserveUseCaseException.ReserveException()
        }
    }
}
