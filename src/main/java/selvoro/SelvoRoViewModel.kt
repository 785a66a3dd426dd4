package selvoro

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.login.UserPresenceProvider
import app.meep.zonecard2.ZonePaymentMethodFinder
import app.settings.AppConfiguration
import itinerary.StopTimesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import transit.filter.ZoneLookup
import viewmodel.BaseViewModel

class SelvoRoViewModel(
    resourceId: String,
    companyZoneId: String,
    internal val settings: AppConfiguration,
    internal val itemRepository: ZoneLookup,
    internal val stopTimeRepository: StopTimesUseCase,
    internal val preferences: ZonePaymentMethodFinder,
    userPresenceProvider: UserPresenceProvider
) : BaseViewModel<TransitStopBottomSheetState, SelvoRoCommand>(TransitStopBottomSheetState()) {

    /**
     * Mutable so a different resource can be loaded later; the loader reads these at call time.
     */
    internal var resourceId: String = resourceId
    internal var companyZoneId: String = companyZoneId
    internal val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()
    /** True once the user has the Talvoria card method that tap and go pays with (the loader above sets it). */
    val isTapAndGoAvailable = loading
    internal val pollInterval = settings.timeoutMillis

    internal var loadJob: Job? = null

    /**
     * Presence observation runs on viewModelScope, while the loaders and polling run on
     * ioCoroutineScope.
     */
    init {
        userPresenceProvider.observeUserPresence()
            .distinctUntilChanged()
            .onEach(FlagObserver(this))
            .launchIn(viewModelScope)
        ioCoroutineScope.launch {
            TalvoriaCardMethodsLoaderRef(this@SelvoRoViewModel).load()
        }
        // Runs alongside the initial state loader, with no ordering between the two launches.
        obtainSingleItem()
    }

    private fun obtainSingleItem() {
        ioCoroutineScope.launch {
            SingleItemLoader(this@SelvoRoViewModel).run()
        }
    }

    /**
     * The stop sheet's load (TransitStopBottomSheet): another stop or zone than the current one is resolved again;
     * a transit resource handed on shows at once.
     */
    fun loadResource(resourceId: String, companyZoneId: CompanyZoneId, resource: MeepResource.Item.Single?) {
        (resource as? MeepResource.Item.Single.Transit)?.let { transit -> updateState { it.copy(resource = transit) } }
        if (resourceId == this.resourceId && companyZoneId.value == this.companyZoneId) return
        this.resourceId = resourceId
        this.companyZoneId = companyZoneId.value
        obtainSingleItem()
    }

    /** Polls the stop's times again unless a poller for it runs (the sheet shown again). */
    fun loadTransitResourceBySingleId(resourceId: String) {
        if (loadJob?.isActive != true) startLoadingJob(resourceId)
    }

    /**
     * The id defaults to the resourceId current at call time, not at construction.
     */
    internal fun startLoadingJob(id: String = resourceId) {
        val interval = settings.timeoutMillis
        // Cancelling first keeps at most one poller running; the old one stops at its next delay
        // or isActive check.
        loadJob?.cancel(null)
        loadJob = ioCoroutineScope.launch {
            // The poller gets its own launch scope, so cancelling loadJob stops it.
            StopTimesPoller(this@SelvoRoViewModel, id, interval).run(this)
        }
    }

}
