/*
 * Builds the personal area state by merging several independent streams into one
 * HomePersonalAreaState. Construction starts every collector. Two collectors feed userInfo from
 * the user repository, and one sets the selected zone and sponsor from the zone flow. Another
 * rebuilds the filtered menu whenever zone rules, active booking, presence, notifications or
 * refreshSignal emit. User collectors run in viewModelScope, while zone and menu collectors run in
 * ioCoroutineScope.
 */
package app.zone.ui

import androidx.lifecycle.viewModelScope
import app.listfilter.ListFilter
import app.meep.domain.common.state.Resource
import app.meep.domain.models.notifications.NotificationInboxItem
import app.meep.domain.models.profile.ProfileEvent
import app.meep.domain.models.zone.Zone
import app.parking.usecase.BookingActiveZoneFlow
import app.meep.login.SignOutUseCase
import app.meep.login.UserPresenceProvider
import app.parking.usecase.BookingActiveZoneHolder
import app.session.UserHolder
import zone2.ZoneCacheHolder
import zone2.ZoneFlowFactory
import app.zones2.ZoneRuleEvaluator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import notifications.NotificationsUseCase
import usecases.SettingsHolder
import viewmodel.BaseViewModel

class HomePersonalAreaViewModel(
    version: String,
    val legalDocuments: Long?,
    private val menuBuilder: ListFilter,
    val userRepository: SignOutUseCase,
    private val profileRepository: UserHolder,
    zoneRuleEvaluator: ZoneRuleEvaluator,
    notificationsUseCase: NotificationsUseCase,
    zoneFlowFactory: ZoneFlowFactory,
    private val zoneRepository: ZoneCacheHolder,
    bookingActiveZoneHolder: BookingActiveZoneHolder,
    userPresenceProvider: UserPresenceProvider,
    settingsHolder: SettingsHolder,
) : BaseViewModel<HomePersonalAreaState, HomePersonalAction>(
    HomePersonalAreaState(
        isLoading = true,
        userInfo = null,
        selectedZone = null,
        menuItems = emptyList(),
        sponsor = null,
        version = version,
    )
) {

    /**
     * This is the fifth input of the menu combine. Combine emits only after every input has
     * emitted once, so the menu stays loading until this signal fires at least once. Replay 1
     * keeps an emission sent before the combine subscribes.
     */
    val refreshSignal = MutableSharedFlow<Unit>(
        replay = 1,
    )

    private var photoChangedJob: Job? = null

    init {
        // Profile events other than PHOTO_CHANGED are ignored; a photo change starts a fresh
        // observer of the user state.
        settingsHolder
            .dataSource.getUserStateStream()
            .onEach { profileEvent ->
                if (profileEvent === ProfileEvent.PHOTO_CHANGED) {
                    // Each PHOTO_CHANGED event replaces the previous collector,
                    // so only one collector keeps updating userInfo.
                    photoChangedJob?.cancel()
                    photoChangedJob = profileRepository.userRepository.observeState().onEach { user ->
                        updateState {
                            _state.value.copy(userInfo = user)
                        }
                    }.launchIn(viewModelScope)
                }
            }
            .launchIn(viewModelScope)

        // Observes the user state from construction, independent of profile events, so userInfo
        // fills as soon as the repository emits.
        profileRepository.userRepository.observeState().onEach { user ->
            updateState {
                _state.value.copy(userInfo = user)
            }
        }.launchIn(viewModelScope)

        zoneFlowFactory
            .createFlow()
            .onEach { result ->
                if (result is Resource.Success<Zone>) {
                    val selectedZone = result.data
                    // Reads the zone list from the cached profile; a result that is not a Success
                    // holding a list leaves zones null, counted as zero.
                    val zones = (zoneRepository.repository.getProfile() as? Resource.Success<*>)?.data as? List<*>
                    // Example: with two cached zones the zone is shown. With one zone, or a failed
                    // read, selectedZone becomes null while sponsor still comes from the received
                    // zone.
                    updateState { state ->
                        state.copy(
                            // The selected zone is only shown when more than one zone is available
                            selectedZone = if ((zones?.size ?: 0) > 1) selectedZone else null,
                            sponsor = selectedZone.sponsor
                        )
                    }
                }
            }
            .launchIn(ioCoroutineScope)

        // Lambda parameters follow the input order above. The active-booking value arrives as
        // isNotAllowedToLoadZoneData and presence as isGuestUser. Both go to the menu filter with
        // the zone rules' items.
        combine(
            zoneRuleEvaluator.evaluateZones(),
            flow { BookingActiveZoneFlow(bookingActiveZoneHolder).emitTo(this) },
            userPresenceProvider.observeUserPresence(),
            notificationsUseCase.observe(ignoreAuth = false),
            refreshSignal,
        ) { menuItems, isNotAllowedToLoadZoneData, isGuestUser, notifications, _ ->
            val notificationsCount = if (isGuestUser) {
                ((notifications as? Resource.Success<*>)?.data as? List<*> ?: emptyList<Any>()).count { notification -> !(notification as NotificationInboxItem).opened }
            } else {
                0
            }

            // Clears the loading flag on the first combined result and replaces the menu with the
            // filtered list.
            updateState { state ->
                state.copy(
                    isLoading = false,
                    menuItems = menuBuilder.filter(menuItems, isGuestUser, isNotAllowedToLoadZoneData),
                )
            }
        }.launchIn(ioCoroutineScope)
    }
}
