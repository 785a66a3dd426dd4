/*
 * Drives the trip history screen. While the user is online, a pipeline turns refresh signals and
 * the current filter into paged reserve fetches, maps each page to journeys and folds them into
 * the Content state. Refresh, retry, load-more and reserve cancellations all work by adjusting the
 * shared page and emitting on the refresh signal. Navigation and non-fatal errors go out as
 * commands.
 */
package app.lantalin

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import app.settings.AppConfiguration
import tortaria.FetchReservesAction
import tortaria.TortaRiaLoader
import app.meep.common.models.trips.JourneyMapper
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paging.Page
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveChanges
import app.meep.domain.models.reserve.ReserveStatus
import app.meep.domain.models.transactionhistory.DateRange
import app.meep.domain.models.triphistory.TripHistoryFilter
import app.meep.login.UserPresenceProvider
import app.reserve.tickets.ReserveChangeSink
import app.reserve.tickets.ReserveTicketResolver
import app.lantalin.PaymentService.Content
import app.meep.common.models.trips.Journey
import app.meep.domain.models.reserve.ReserveLeg
import app.lantalin.ReserveNavEvent.NavigateTo as ShowDestination
import app.lantalin.ReserveNavEvent.ShowError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

internal class TripHistoryViewModel(
    private val appConfiguration: AppConfiguration,
    private val ticketResolver: ReserveTicketResolver,
    userPresenceProvider: UserPresenceProvider,
    private val journeyMapper: JourneyMapper,
    private val reserveChangesSource: ReserveChangeSink,
    private val useCase: TortaRiaLoader,
) : BaseViewModel<PaymentService, ReserveNavEvent>(PaymentService.Content()) {
    /**
     * Each emission triggers a fetch. With no replay or buffer, an emission made before the
     * pipeline collects is dropped.
     */
    internal val refreshSignal = MutableSharedFlow<Unit>()
    /**
     * Combined with the refresh signal so every fetch uses the latest filter; it starts at all
     * statuses for today.
     */
    private val filterState = MutableStateFlow(
        TripHistoryFilter(
            ReserveStatus.ALL,
            DateRange.TODAY,
        ),
    )
    /**
     * Last loaded page. When it is null, the next result replaces the list; it is also passed to
     * each fetch.
     */
    internal var page: Page<Reserve>? = null
    /**
     * Kept so that coming back online cancels the previous pipeline instead of running two.
     */
    private var loadJob: Job? = null
    /**
     * Raised by a reset and lowered by any success or failure result.
     */
    internal val loadingState = MutableStateFlow(false)

    init {
        // Only a cancellation reloads from the first page; other changes leave the list as it is.
        reserveChangesSource.changes
            .onEach { change ->
                if (change !is ReserveChanges.ReserveCanceled) return@onEach
                page = null
                requestRefresh()
            }.launchIn(ioCoroutineScope)

        userPresenceProvider.observeUserPresence().onEach { isOnline ->
            if (isOnline) {
                // Replaces a non-content state, such as Error or Unavailable, so that results have
                // content to merge into.
                if (currentState !is PaymentService.Content) emitState(PaymentService.Content())
                loadJob?.cancel()
                // onStart makes the first load run without a signal, and transformLatest cancels
                // an in-flight fetch when a newer signal or filter arrives.
                loadJob = refreshSignal
                    .onStart { emit(Unit) }
                    .combine(filterState) { _, filter -> filter }
                    .transformLatest { filter ->
                        emitAll(flow { FetchReservesAction(filter, page, useCase)(this) })
                    }
                    .onEach { resource ->
                        when (resource) {
                            is Resource.Loading -> Unit
                            is Resource.Success -> {
                                val tripsPage = resource.data as Page<Reserve>
                                val journeys = tripsPage.content.map { journeyMapper.map(it) }
                                updateState {
                                    val before = (it as? Content) ?: Content()
                                    Content(
                                        before.run {
                                            // For example, 20 shown journeys with a stored page
                                            // plus 10 new ones gives 30; with page null, only the
                                            // 10 remain.
                                            if (page != null) this.journeys + journeys
                                            else journeys
                                        },
                                        canContinueLoad = !tripsPage.isLast,
                                    )
                                }
                                // Stored after the state update, so the next fetch continues from
                                // it.
                                page = tripsPage
                                loadingState.value = false
                            }
                            is Resource.Failure -> {
                                val error = resource.error as Exception
                                loadingState.value = false
                                // With nothing loaded, the whole screen shows the error; otherwise
                                // the list stays and the error goes out as a one-off command.
                                if (page == null) emitState(PaymentService.Error(error))
                                else {
                                    updateState {
                                        (it as Content).copy(isLoading = false, isRefreshing = false)
                                    }
                                    emitCommand(ShowError(error))
                                }
                            }
                        }
                    }
                    .launchIn(ioCoroutineScope)
            } else {
                // Going offline replaces whatever is shown, including loaded journeys.
                emitState(PaymentService.Unavailable)
            }
        }
            .launchIn(viewModelScope)
    }

    // Triggers a new load of the current filter through the refresh signal.
    internal fun requestRefresh() {
        // Launched because emit suspends until collectors take the value, so callers need no
        // coroutine.
        viewModelScope.launch { refreshSignal.emit(Unit) }
    }

    /** Shows the first page again after a failure. */
    fun retry() = EmitDefaultStateLambda(this)()

    /** Reloads the history from its first page. */
    fun refresh() = ResetPageLambda(this)()

    /** Asks for the next page of journeys. */
    fun loadMoreJourneys() {
        // The lambda suspends while it emits the refresh signal, so it runs in a coroutine.
        viewModelScope.launch { ContinueLoadLambda(this@TripHistoryViewModel)() }
    }

    /** Opens the detail of one leg of a round trip. */
    fun reserveLeg(leg: ReserveLeg, passengers: Int?) = EmitLegCommandLambda(this, leg, passengers)()

    /** Opens the screen that the journey's reserve calls for. */
    fun selectJourney(journey: Journey) {
        // The resolver's classification of the reserve, done in the IO scope, becomes the
        // destination command.
        ioCoroutineScope.launch { emitCommand(ShowDestination(ticketResolver.classifyReserve(journey.reserve))) }
    }
}
