/*
 * Polls stop times for a group of transit resources, limited to the company zones the user has
 * active. On creation it starts three things: a collector that copies user presence into isLogged,
 * a one-off payment-method lookup feeding logged, and the first poll loop. loadTransits owns
 * refreshJob and cancels the previous loop on each call, so only one poll runs at a time. Each
 * cycle sets loading and fetches, then either stores the results or clears them and emits
 * LoadingFailed.
 */
package meltevia

import viewmodel.BaseViewModel
import app.settings.AppConfiguration
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.login.UserPresenceProvider
import app.meep.zonecard2.ZonePaymentMethodFinder
import itinerary.StopTimesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged

internal class MelteViaBottomSheetViewModel(
    initialGroupResource: MeepResource.Item.Group,
    private val config: AppConfiguration,
    private val transitRepository: StopTimesUseCase,
    private val paymentRepository: ZonePaymentMethodFinder,
    userPresenceProvider: UserPresenceProvider
) : BaseViewModel<MelteViaBottomSheetState, MelteViaBottomSheetCommand>(
    MelteViaBottomSheetState(
        groupResource = initialGroupResource,
        activeCzs = initialGroupResource.resources.mapTo(mutableSetOf()) { it.companyZone },
        stopTimes = emptyList(),
        isLoading = true,
        isLogged = false,
    )
) {

    // Handle of the current poll loop, public so outside actions can cancel or inspect it; each
    // loadTransits call replaces it.
    var refreshJob: Job? = null

    private val _logged = MutableStateFlow(false)
    val logged = _logged.asStateFlow()

    val timeout: Long = config.timeoutMillis

    init {

        // distinctUntilChanged drops repeated presence values, so the state changes only when
        // login status actually flips.
        userPresenceProvider.observeUserPresence().distinctUntilChanged().onEach { isLogged ->

            updateState { it.copy(isLogged = isLogged) }
        }.launchIn(viewModelScope)

        // _logged becomes true only once a Talvoria card payment method is found; a failure sets
        // it false.
        ioCoroutineScope.launch {

            when (val state = paymentRepository.findByType(ZonePaymentMethod.Type.TalvoriaCard)) {

                is Resource.Failure -> _logged.update { false }
                Resource.Loading -> Unit
                is Resource.Success -> _logged.update { true }
            }
        }

        loadTransits()
    }

    // The default list is the current group's resources, read at call time; a caller may pass
    // another list to poll that instead.
    fun loadTransits(transitItems: List<MeepResource.Item.Single.Transit> = currentState.groupResource.resources) {

        val pollInterval = config.timeoutMillis
        // Cancelling first keeps two loops from writing stop times into the same state at once.
        refreshJob?.cancel()
        refreshJob = ioCoroutineScope.launch {

            while (true) {
                // Ends the loop at the top of a cycle once cancelled; delay also stops it by
                // throwing on cancellation.
                if (!isActive) return@launch

                updateState(LoadingStateReducer)

                // Active zones are re-read every cycle, so a toggle applies to the next request;
                // with zones {A,B} active and items in A, B and C, only the A and B ids are sent.
                val loadedTransits = transitItems
                    .filter { currentState.activeCzs.contains(it.companyZone) }
                    .mapTo(ArrayList()) { it.id }

                when (val stopTimes = transitRepository.getAllValidStopTimes(loadedTransits)) {

                    is Resource.Failure -> {

                        updateState(ClearStopTimesReducer)
                        emitCommand(MelteViaBottomSheetCommand.LoadingFailed)
                    }
                    Resource.Loading -> Unit
                    is Resource.Success -> {

                        updateState { it.copy(stopTimes = stopTimes.data, isLoading = false) }
                    }
                }

                // Wait before next poll
                delay(pollInterval)
            }
        }
    }
}
