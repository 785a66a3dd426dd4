/*
 * Loads the visible zone payment methods into PaymentMethodListState and reports how long each
 * load took as a command. Every load starts from refreshTrigger. refresh() marks the state as
 * loading and then emits on it. A true value from paymentUpdates clears the repository cache
 * before calling refresh(). Results are handled on ioCoroutineScope: a Loading result records a
 * start time, any other result emits PaymentMethodsLoadingFinished with the elapsed milliseconds,
 * and Success or Failure rewrites the cards and error.
 */
package app.meep.paymentmethod

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.sortedByPriority
import viewmodel.BaseViewModel
import app.settings.AppConfiguration
import java.time.Instant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.meep.zonecard2.PaymentCacheRefresher
import app.meep.zonecard2.PaymentEligibilityChecker
import app.meep.zonecard2.EmitterScope
import app.meep.zonecard2.ZonePaymentMethodsLoader
import app.scheduling.ScheduleHolder
import app.meep.login.SessionApiHolder
import app.meep.usecase.PaymentMethodLookup
import app.meep.usecase.UserLookup

class PaymentMethodListViewModel(
    paymentUpdates: EmitterScope,
    private val featureFlags: AppConfiguration,
    val paymentMethodsRepository: PaymentCacheRefresher,
    val deletePaymentMethodUseCase: UserLookup,
    val paymentMethodsLoader: ZonePaymentMethodsLoader,
    private val userSession: ScheduleHolder,
    val zoneRepository: SessionApiHolder,
    internal val analyticsLogger: PaymentEligibilityChecker,
    val setDefaultPaymentMethodUseCase: PaymentMethodLookup,
) : BaseViewModel<PaymentMethodListState, PaymentMethodAction>(PaymentMethodListState()) {

    /**
     * Has no replay or buffer, so an emit made while nothing is subscribed is dropped; otherwise
     * emit suspends until the collector in init takes it.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>()
    /**
     * Start time of the current load, reset on each Loading result and read when a non-Loading
     * result arrives; before any Loading, it holds the view model's creation time.
     */
    private var lastResourceTime: Instant = Instant.now()

    init {
        // onStart emits the first trigger downstream (refreshTrigger keeps nothing for a collector
        // not yet subscribed), so the first load runs without a caller; mapLatest
        // drops a load still running when a newer trigger arrives.
        val paymentMethodResources = refreshTrigger
            .onStart { emit(Unit) }
            .mapLatest { paymentMethodsLoader.loadVisibleMethods() }

        // Timing runs first. For example, a Loading result at t=1000 ms followed by a Success at
        // t=1350 ms emits a load time of 350.
        paymentMethodResources
            .onEach { resource ->

                when (resource) {
                    is Resource.Loading -> lastResourceTime = Instant.now()
                    else -> emitCommand(
                        command = PaymentMethodAction.PaymentMethodsLoadingFinished(
                            timeMillis = (Instant.now().toEpochMilli() - lastResourceTime.toEpochMilli())
                        )
                    )
                }

                // Success and Failure both clear the loading and deleting flags but leave
                // isSettingDefaultPaymentMethod unchanged.
                when (resource) {
                    is Resource.Success -> {

                        val paymentMethods = resource.data
                        updateState { current ->
                            val cards =
                                if (featureFlags.isRmjTripEnabled()) paymentMethods.sortedByPriority()
                                else paymentMethods.sortedByPriority().filter {
                                    // With the RMJ trip flag off, TalvoriaCard methods are dropped
                                    // after sorting, so three methods that include one
                                    // TalvoriaCard become two cards.
                                    it.zonePaymentMethod.type != ZonePaymentMethod.Type.TalvoriaCard
                                }
                            current.copy(
                                isLoadingPaymentMethods = false,
                                isDeletingPaymentMethod = false,
                                cards = cards,
                                error = null,
                            )
                        }
                    }

                    is Resource.Failure -> {
                        val error = resource.error
                        // A failure empties the list, so stale cards are not kept next to the new
                        // error.
                        updateState { current ->
                            current.copy(
                                isLoadingPaymentMethods = false,
                                isDeletingPaymentMethod = false,
                                cards = emptyList(),
                                error = error,
                            )
                        }
                    }

                    is Resource.Loading -> Unit
                }

                // Launched for every result, Loading included; the wait for the zone API runs in
                // its own coroutine so it does not hold up the next result.
                ioCoroutineScope.launch {
                    zoneRepository.api.awaitReady()
                }

            }.launchIn(ioCoroutineScope)

        // Reload payment info whenever an update is signalled
        paymentUpdates.channel
            .onEach {
                // A false signal is ignored; only true triggers a cache clear and a reload.
                if (!it) return@onEach
                ioCoroutineScope.launch {
                    // The cache is cleared inside this coroutine before refresh() is called, so
                    // the two steps run in that order.
                    paymentMethodsRepository.clearCache()
                    refresh()
                }
            }.launchIn(viewModelScope)

        viewModelScope.launch {
            analyticsLogger.isPaymentEnabled()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Loading is set before the trigger is emitted, so isBusy is already true when the new
            // result is awaited; Success or Failure turns it off again.
            updateState { it.copy(isLoadingPaymentMethods = true) }
            // Suspends until the collector in init takes the trigger, and mapLatest then cancels
            // any load still running.
            refreshTrigger.emit(Unit)
        }
    }
}
