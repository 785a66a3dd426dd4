/*
 * Drives a favourite toggle button for a selected stop or route. The strategy held in `strategy`
 * decides how to toggle and where to observe favourite status; startObservingFavourite combines it
 * with user presence and writes each resulting FavouriteState into favouriteState, which
 * buttonMapper turns into a button state for uiState. changeFavouriteState reads that state, shows
 * Updating and calls the strategy; after success it relies on the observation to emit the new
 * Ready, while on failure it restores the previous state itself. startObservingFavourite must run
 * before a NotLogged button is tapped, since it sets the login callback.
 */
package obnonix

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.favourites.UserFavouriteType
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.RoutePattern
import app.booking.BottomSheetActionState
import favourites.domain.FavouriteAddressSaver
import favourites.domain.FavouriteHolder
import favourites.domain.FavouriteNameSaver
import favourites.domain.FavouriteRemoveHolder
import favourites.domain.FavouriteSaver
import app.meep.format.FavouriteStateCombiner
import app.meep.format.FavouriteStateMapper
import app.meep.format.FavouriteStateSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.meep.login.UserPresenceProvider
import app.tracking.events.FavouriteOn
import app.tracking.events.MarkerFavOff
import app.tracking.events.Tracker

class FavouriteViewModel(
    private val enabled: Boolean,
    private val analytics: Tracker,
    private val loginStatusProvider: UserPresenceProvider,
    private val stopRepository: FavouriteRemoveHolder,
    private val routeRepository: FavouriteHolder,
    private val stopFavouriteService: FavouriteAddressSaver,
    private val routeFavouriteService: FavouriteNameSaver,
    private val userFavouriteService: FavouriteSaver,
) {

    /**
     * Set only by startObservingFavourite; the NotLogged button reads it only when tapped, and
     * NotLogged is reached only after observation has started.
     */
    private lateinit var onRequiredLogin: () -> Unit

    /**
     * Starts as NotFoundFavouriteStrategy; selectStop replaces it, and each change makes the
     * combine in startObservingFavourite switch to the new strategy's status.
     */
    val strategy = MutableStateFlow<FavouriteStrategy>(FavouriteStrategy.NotFoundFavouriteStrategy)
    /**
     * The single state behind the button, written both by the collector in startObservingFavourite
     * and by changeFavouriteState.
     */
    private val favouriteState = MutableStateFlow<FavouriteState>(FavouriteState.NotAvailable)
    private val buttonMapper = FavouriteButtonMapper()
    val uiState = FavouriteStateCombiner(
        FavouriteStateSource(favouriteState, buttonMapper),
        FavouriteStateMapper(favouriteState, buttonMapper),
    )

    suspend fun changeFavouriteState() {
        val currentState = favouriteState.value
        // Taps while Updating, NotLogged or NotAvailable are ignored, so a second tap during a
        // pending request does nothing.
        if (currentState !is FavouriteState.Ready) {
            return
        }
        favouriteState.value = FavouriteState.Updating

        // Chooses by the state before the tap: not favourite calls toggleFavourite, favourite
        // calls toggleUserFavourite, each tracked with its own event.
        val result = if (!currentState.isFavourite) {
            analytics.trackEvent(FavouriteOn.instance)
            strategy.value.toggleFavourite()
        } else {
            analytics.trackEvent(MarkerFavOff)
            strategy.value.toggleUserFavourite()
        }

        // Only a Failure restores the old state, e.g. Ready(false) -> Updating -> Failure ->
        // Ready(false); after success the state stays Updating until the observed status flow
        // emits.
        if (result is Resource.Failure) {
            favouriteState.value = currentState
        }
    }

    fun selectStop(stop: Stop) {
        strategy.value = StopFavouriteStrategy(stop)
    }


    suspend fun startObservingFavourite(onLogin: () -> Unit) {
        // When disabled this returns at once, so favouriteState stays NotAvailable and the login
        // callback is never set.
        if (enabled.not()) return
        onRequiredLogin = onLogin
        // flatMapLatest cancels the previous status flow whenever the strategy or presence
        // changes. Logged out with no selection gives NotAvailable; logged out with a selection
        // gives NotLogged. This call suspends for as long as the collection runs.
        combine(strategy, loginStatusProvider.observeUserPresence()) { left, right -> left to right}.flatMapLatest { (strategy, isUserLoggedIn) ->
            (if (isUserLoggedIn) {
                strategy.observeStatus()
            } else if (strategy is FavouriteStrategy.NotFoundFavouriteStrategy) {
                flowOf(FavouriteState.NotAvailable)
            } else {
                flowOf(FavouriteState.NotLogged)
            })
        }.collectLatest {
            favouriteState.value = it
        }
    }

    sealed interface FavouriteStrategy {
        suspend fun toggleFavourite(): Resource<*, *>
        suspend fun toggleUserFavourite(): Resource<*, *>
        fun observeStatus(): Flow<FavouriteState>

        /**
         * Used while nothing is selected: both toggles return Failure(NotFound), so
         * changeFavouriteState would restore the previous state, and status is NotAvailable.
         */
        object NotFoundFavouriteStrategy: FavouriteStrategy{
            override suspend fun toggleFavourite(): Resource<*, *> {
                return Resource.Failure(Error.NotFound)
            }

            override suspend fun toggleUserFavourite(): Resource<*, *> {
                return Resource.Failure(Error.NotFound)
            }

            override fun observeStatus(): Flow<FavouriteState> {
                return flowOf(FavouriteState.NotAvailable)
            }
        }
    }

    private inner class StopFavouriteStrategy(
        private val stop: Stop,
    ) : FavouriteStrategy {
        override suspend fun toggleFavourite(): Resource<*, *> {
            return stopFavouriteService.saveAddress(stop.id)
        }

        override suspend fun toggleUserFavourite(): Resource<*, *> {
            return userFavouriteService.saveFavourite(stop.id, UserFavouriteType.Stop)
        }

        override fun observeStatus(): Flow<FavouriteState> {
            // Each value from observeCount(true) switches, via flatMapLatest, to the favourite
            // check for that value and this stop's id; each Boolean is wrapped in Ready.
            return stopRepository.api.observeCount(true)
                .flatMapLatest { zoneId -> stopRepository.repository.observePlaceIsFavourite(zoneId, stop.id) }
                .map(FavouriteState::Ready)
        }
    }

    internal inner class RouteFavouriteStrategy(
        private val route: RoutePattern,
    ) : FavouriteStrategy {
        override suspend fun toggleFavourite(): Resource<*, *> {
            // Passes getPatternOrRouteId, while toggleUserFavourite and observeStatus use
            // route.route.id.value.
            return routeFavouriteService.saveName(route.getPatternOrRouteId())
        }

        override suspend fun toggleUserFavourite(): Resource<*, *> {
            return userFavouriteService.saveFavourite(
                id = route.route.id.value,
                type = UserFavouriteType.Route
            )
        }

        override fun observeStatus(): Flow<FavouriteState> {
            return routeRepository.api.observeCount(true)
                .flatMapLatest { zoneId -> routeRepository.repository.observeVehicleIsFavourite(zoneId, route.route.id.value) }
                .map(FavouriteState::Ready)
        }
    }


    private inner class FavouriteButtonMapper :
        (FavouriteState) -> BottomSheetActionState {

        /**
         * Ready shows the toggle with its favourite flag; Updating sets state true with the toggle
         * off; NotLogged sends taps to the login callback; NotAvailable hides the button.
         */
        override fun invoke(state: FavouriteState): BottomSheetActionState {
            // Wrapping defers the lateinit read to the click, so mapping any state before
            // startObservingFavourite has run does not throw.
            val loginAction: () -> Unit = { onRequiredLogin() }
            return when(state) {
                is FavouriteState.Ready -> BottomSheetActionState.ToggleButtonState(
                    onClick = ::changeFavouriteState,
                    state = false,
                    toggleState = state.isFavourite,
                )
                FavouriteState.Updating -> BottomSheetActionState.ToggleButtonState(
                    onClick = ::changeFavouriteState,
                    state = true,
                    toggleState = false,
                )
                FavouriteState.NotLogged -> BottomSheetActionState.ToggleButtonState(
                    onClick = loginAction,
                    state = false,
                    toggleState = false,
                )
                FavouriteState.NotAvailable -> BottomSheetActionState.HiddenButtonState
            }
        }
    }
}
