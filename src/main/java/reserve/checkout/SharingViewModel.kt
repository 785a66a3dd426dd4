/*
 * Drives the sharing bottom sheet. Selecting a vehicle starts observers that keep the button state
 * and pending legal agreements in step with user presence. Reserving turns the estimation held in
 * the UI state into a reservation request, and its outcome becomes a command for the screen. State
 * changes go through updateState and emitState, and one-off results go through emitCommand. A
 * reserve call made while the UI state holds no estimation ends with an error command.
 */
package reserve.checkout

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CzFeature
import app.meep.domain.models.promotions.Promotion
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.meep.domain.models.reserve.CreateReserveUseCaseException
import app.meep.domain.models.reserve.ReserveType
import syraria.SyraRiaViewModel
import app.di3.ServiceHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.launcher.ThirdPartyAppLauncher
import app.meep.login.UserPresenceProvider
import promotions3.GetPromotionsUseCase
import promotions3.PromotionsFlowHolder
import promotions3.PromotionsSyncHolder
import app.reserve.tickets.CreateReserveUseCase
import app.reserve.tickets.SolneViaHolder
import app.reserve.tickets.ReserveStoreHolder
import app.session.TokenHolder

class SharingViewModel(
    serviceHolder: ServiceHolder,
    getPromotionsUseCase: GetPromotionsUseCase,
    promotionsFlowHolder: PromotionsFlowHolder,
    promotionsSyncHolder: PromotionsSyncHolder,
    val resourceLinkHelper: ThirdPartyAppLauncher,
    private val reserveUseCase: CreateReserveUseCase,
    val tracker: TokenHolder,
    private val agreementUseCase: SolneViaHolder,
    private val stateFlowProvider: UserPresenceProvider,
    val sharingRepository: ReserveStoreHolder,
) : SyraRiaViewModel<SharingBottomSheetState, ReserveAction>(
    SharingBottomSheetState(isBookingLoading = false, isLogged = false, buttonState = ButtonState.Unknown),
    serviceHolder,
    getPromotionsUseCase,
    promotionsFlowHolder,
    promotionsSyncHolder,
) {
    /**
     * Each job field holds the latest coroutine for its concern. The previous job is cancelled
     * before a new one is stored, so a second call replaces the running work instead of adding to
     * it.
     */
    private var reserveJob: Job? = null
    private var legalJob: Job? = null
    private var zoneJob: Job? = null
    /**
     * A private mutable list that observers see only through the read-only promotions flow.
     */
    private val _promotions = MutableStateFlow(listOf<Promotion>())
    val promotions = _promotions.asStateFlow()
    /** The operator's terms the user has still to accept for the selected zone. */
    val pendingAgreements = MutableStateFlow(listOf<UserPendingLegalAgreements>())

    fun selectResource(resource: MeepResource.Item.Single.VehicleSharing) {
        loadResource(resource)
        reserveJob?.cancel()
        // Each emission of either user presence or the UI state reruns SharingStateLambda for this
        // resource, which recomputes and emits the button state. The job runs in viewModelScope.
        reserveJob = stateFlowProvider.observeUserPresence().combine(uiStateFlow, SharingStateLambda(this, resource)).launchIn(viewModelScope)
        // Legal agreements are loaded only for zones that require explicit acceptance; other zones
        // stop any earlier legal job and have none pending.
        legalJob?.cancel()
        if (resource.companyZone.hasFeature(CzFeature.EXPLICIT_ACCEPTANCE_LEGAL_AGREEMENTS)) {
            legalJob = stateFlowProvider.observeUserPresence().onEach { loadLegalAgreements(it, this, resource) }.launchIn(
                ioCoroutineScope,
            )
        } else {
            pendingAgreements.value = emptyList()
        }
    }

    fun reserve(zone: CompanyZone) {
        zoneJob?.cancel()
        // Runs on the IO scope. Cancelling the previous attempt means a repeated call keeps only
        // the newest request's results.
        zoneJob = ioCoroutineScope.launch {
            updateState { it.copy(isBookingLoading = true) }

            // Without an estimation there is no pre-reserve token to send. Loading is therefore
            // cleared before the error command, and the coroutine returns.
            val estimation = uiStateFlow.value.estimation ?: run {
                updateState { it.copy(isBookingLoading = false) }
                emitCommand(ReserveAction.Error("Estimation must not be null"))
                return@launch
            }

            // Only this zone's id is sent, automatic parking is always off, and the reserve type
            // is Sharing. The payment flag comes from the estimation.
            reserveUseCase.createReserve(
                preReserveToken = estimation.preReserveToken.value,
                paymentMethodNeeded = estimation.paymentMethodNeeded,
                elvaNixId = listOf(zone.id),
                hasAutomaticParking = false,
                reserveType = ReserveType.Sharing,
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // Loading is cleared before the command on both success and failure, so
                        // the result reaches the screen after the loading flag is already off.
                        updateState { it.copy(isBookingLoading = false) }
                        emitCommand(ReserveAction.ReserveCreated(result.data))
                    }
                    is Resource.Failure -> {
                        updateState { it.copy(isBookingLoading = false) }
                        val error = result.error
                        // Failures are mapped to commands. API errors and unlisted domain
                        // exceptions become Error with their message, or empty text when there is
                        // none. A not-logged-in exception leads to sign-in, while low balance and
                        // a missing payment method each have their own command. NotFound is
                        // treated as a missing or invalid payment method.
                        emitCommand(
                            when (error) {
                                is Error.Api -> ReserveAction.Error(error.message ?: "")
                                is Error.Domain -> error.exception?.let {
                                    // A domain error without an exception skips this block and
                                    // falls back to the error's own message.
                                    val message = it.message ?: ""
                                    when (it) {
                                        is CreateReserveUseCaseException.UserNotLoggedException ->
                                            ReserveAction.NavigateToSignIn
                                        is CreateReserveUseCaseException.ReserveException,
                                        is CreateReserveUseCaseException.PreReserveExpiredException,
                                        is CreateReserveUseCaseException.UserVehicleNotAddedException,
                                        is CreateReserveUseCaseException.NoVehiclesAvailableException,
                                        -> ReserveAction.Error(message)
                                        is CreateReserveUseCaseException.LowBalanceException ->
                                            ReserveAction.LowBalance
                                        is CreateReserveUseCaseException.PaymentMethodNotFoundException ->
                                            ReserveAction.PaymentMethodNotFoundOrInvalid
                                        else -> ReserveAction.Error(message)
                                    }
                                } ?: ReserveAction.Error(error.message ?: "")
                                is Error.Network -> ReserveAction.Error(error.cause.message ?: "")
                                is Error.NotFound -> ReserveAction.PaymentMethodNotFoundOrInvalid
                                else -> ReserveAction.Error("")
                            },
                        )
                    }
                    else -> Unit
                }
            }
        }
    }
}
