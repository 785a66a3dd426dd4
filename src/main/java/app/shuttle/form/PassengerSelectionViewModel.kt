/*
 * View model for the shuttle booking form. It starts in an empty FormState and hands its work to
 * job objects and coroutine helpers. These read its repositories and push states and effects back
 * through updateState, emitState and emitCommand. On creation it runs InitializeJob on the IO
 * scope, which either submits the selection or switches to onboarding. Draft edits from the UI are
 * merged into the form or checkout state through DraftStateReducer.
 */
package app.shuttle.form

import app.settings.AppConfiguration
import viewmodel.BaseViewModel
import app.zone.sync.NotificationSyncHolder
import app.reserve.tickets.ZoneResolver
import valrelor.TransportZoneFetcher
import valrelor.TransportZoneLoader
import valrelor.TripPlanner
import app.holders2.ProfileHolder
import app.meep.shuttle.model.ShuttleFormDataSelected
import kotlinx.coroutines.launch

class PassengerSelectionViewModel(
    val analytics: AppConfiguration,
    val passengerRepository: NotificationSyncHolder,
    val ticketRepository: ZoneResolver,
    val shuttleRepository: TransportZoneLoader,
    val stopRepository: TransportZoneFetcher,
    val navigator: TripPlanner,
    val resourceProvider: ProfileHolder
) : BaseViewModel<ShuttleFormState, ShuttleFormEffect>(ShuttleFormState.FormState()) {

    /**
     * Built once when the view model is constructed; nothing in this class invokes it.
     */
    val loaderJob = ShuttleLoaderJob(this)

    init {
        ioCoroutineScope.launch {
            InitializeJob(this@PassengerSelectionViewModel).invoke()
        }
    }

    fun submitSelection() {
        ioCoroutineScope.launch {
            // Starts the passenger load on the IO scope; each call launches a separate coroutine.
            LoadPassengersCoroutine.run(this@PassengerSelectionViewModel)
        }
    }

    // Leaves the walkthrough for the form, loading its passengers and stops.
    fun navigateToForm() = submitSelection()

    fun onSelectedDataModified(selectedData: ShuttleFormDataSelected) = updateState(DraftStateReducer(selectedData))

    suspend fun loadStopsCoroutine(routeId: String?) = LoadStopsCoroutine.run(routeId, this)

    suspend fun reserveTripCoroutine(plan: ShuttleFormDataSelected) = ReserveTripCoroutine.run(plan, this)

    /**
     * The zone and route ids are swapped here so they match the order of LoadStopsJob's
     * constructor.
     */
    suspend fun loadStopsJob(zoneId: String, routeId: String) = LoadStopsJob(this, routeId, zoneId)()
}
