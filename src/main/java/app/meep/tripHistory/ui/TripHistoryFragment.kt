/*
 * Shows the user's trip reservations as a paged journey list and turns the states of a
 * TripHistoryViewModel into visible panels. onViewCreated wires the toolbar, item clicks, filter
 * buttons and the buttons of the empty, not-logged and error panels. It then subscribes to the
 * filter LiveData, the listState flow and the event LiveData. Each Success page is mapped to
 * JourneyItems, and its hasMoreData flag is written both to Paginate and to the callback object,
 * which calls loadReserves when the list nears its end. Item clicks open the matching reserve, or
 * post an Error event that the event observer shows as a snackbar.
 */
package app.meep.tripHistory.ui

import app.tracking.events.TripsInit
import analytics.Router
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.meep.R
import app.meep.common.models.date.toUI
import app.meep.customviews.journeys.JourneyList
import app.meep.customviews.journeys.JourneyType
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.ReserveStatus
import app.meep.domain.models.reserve.findReserve
import app.meep.domain.models.reserve.isSinglePage
import app.meep.domain.models.reserve.state
import app.meep.tripHistory.databinding.FragmentTripHistoryBinding
import base.BaseFragment
import com.paginate.Paginate
import snackbar.showSnackbar
import viewutils.toGone
import viewutils.toVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import journey.JourneyItem
import journey.JourneyMapper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.observe
import logging.crashLogger
import navigation.DismissEvent
import navigation.EventTracker
import navigation.Refresher
import navigation.SnackbarPresenter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import screens.trackScreen
import settings.SettingsHelper
import status.TripHistoryStatusUi
import app.tracking.events.Tracker
import viewmodel.TripHistoryViewModel
import viewmodel.TripHistoryViewModel.ListState

class TripHistoryFragment : BaseFragment(R.layout.fragment_trip_history) {
    private val binding: FragmentTripHistoryBinding by viewBinding(FragmentTripHistoryBinding::bind)
    private val settingsHelper: SettingsHelper by inject()
    private val viewModel: TripHistoryViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the activity, so the DismissEvent.Close sent from the
     * noResults button reaches other screens of the same activity.
     */
    private val dismissDispatcher: EventTracker by sharedViewModel()
    private val tracker: Tracker by inject()
    private val refresher: Refresher by inject()
    private val journeyMapper: JourneyMapper by inject()
    private val snackbarPresenter: SnackbarPresenter by inject()
    private val router: Router by inject()

    init {
        // Runs at construction, so the screen event is sent once per fragment instance, before any
        // view exists.
        trackScreen(TripsInit)
    }

    /**
     * A missing arguments bundle or a missing key both give false because of the == true on a
     * nullable value; the lazy read waits for first use, after the arguments are attached.
     */
    private val hasBackButton by lazy { arguments?.getBoolean("back_button") == true }

    /**
     * Built in onViewCreated before the listState collector starts, because that collector calls
     * setHasMoreDataToLoad on it.
     */
    private lateinit var paginate: Paginate

    // Drives the endless scrolling of the journey list
    private val backPressedCallback = object : Paginate.Callbacks {
        // Starts false, so hasLoadedAllItems reports true and Paginate asks for no page until the
        // first Success page sets it.
        var hasMoreData = false
        // Mirrors whether the latest Loaded resource is Loading, so Paginate does not call
        // onLoadMore again while a page request is in flight.
        var loading = true

        override fun onLoadMore() {
            // Pages come back through listState, not as a return value.
            viewModel.loadReserves()
        }

        override fun isLoading(): Boolean {
            return loading
        }

        override fun hasLoadedAllItems(): Boolean {
            return !hasMoreData
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.let { vm ->
            if (vm.currentFilter().status.isSinglePage || vm.listState.value == ListState.Empty) {
                vm.loadReserves()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // A null drawable removes the navigation icon, so the close icon shows only when
            // hasBackButton is true.
            materialToolbar.setNavigationIcon(
                if (hasBackButton) ContextCompat.getDrawable(view.context, R.drawable.ic_close)
                else null
            )
            materialToolbar.setNavigationOnClickListener {
                dismiss()
            }

            journeyList.apply {
                setItemSeparator(JourneyList.ItemSeparator.ONLY_MARGIN)
                setClickable(true)
                // Resolves the clicked journeyId to a reserve in vm.solneVia.reserves; any
                // exception from findReserve is logged and becomes Failure(Event.Error) instead of
                // crashing.
                setItemClickListener { journeyItem: JourneyItem ->
                    router.trackTripClicked()
                    val resource = viewModel.let { vm ->
                        try {
                            Resource.Success(findReserve(vm.solneVia.reserves, journeyItem.journeyId))
                        } catch (e: Exception) {
                            crashLogger?.recordException(e)
                            Resource.Failure(TripHistoryViewModel.Event.Error)
                        }
                    }

                    when (resource) {
                        is Resource.Success -> {
                            val reserve = resource.data
                            // Launched in viewModelScope, so openReserve is tied to the view
                            // model's lifetime rather than the view's.
                            viewModel.viewModelScope.launch {
                                viewModel.openReserve(reserve)
                            }
                        }
                        is Resource.Failure -> {
                            // Sets the event LiveData, so the observer below shows the generic
                            // error snackbar.
                            viewModel.event.value = resource.error
                        }
                        is Resource.Loading -> {
                        }
                    }
                }

                // With a threshold of 2, Paginate triggers onLoadMore once the user scrolls within
                // two items of the list end.
                paginate = Paginate.with(journeyList, backPressedCallback)
                    .setLoadingTriggerThreshold(2)
                    .build()
            }

            buttonDateFilter.setOnClickListener {
                viewModel.showDateFilter()
            }
            buttonStatusFilter.setOnClickListener {
                viewModel.showStatusFilter()
            }

            notLogged.setOnButtonClickListener {
                router.trackLoginClicked()
                refresher.openLogin()
            }
            // With a back button, it notifies the shared tracker and then dismisses; otherwise it
            // hands the back action to the activity.
            noResults.setOnButtonClickListener {
                router.trackNoResultsButtonClicked()
                if (hasBackButton) {
                    dismissDispatcher.dispatch(DismissEvent.Close)
                    dismiss()
                } else {
                    activity?.onBackPressed()
                }
            }
            error.setOnButtonClickListener {
                // Retry from the error panel requests the page again; the result arrives through
                // listState.
                viewModel.loadReserves()
            }

            // The status label maps IN_PROGRESS to its own text and every other status, PAST and
            // ALL, to the PAST text; the date filter is enabled only for PAST.
            observe(viewModel.filter) { filter ->
                buttonDateFilter.setText(filter.dateRange.toUI().resId)
                buttonStatusFilter.setText(
                    when (filter.status) {
                        ReserveStatus.IN_PROGRESS -> TripHistoryStatusUi.IN_PROGRESS
                        else -> TripHistoryStatusUi.PAST
                    }.resId
                )
                buttonDateFilter.isEnabled = filter.status == ReserveStatus.PAST
            }

            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed and the binding is not touched afterwards.
            viewModel.listState.onEach { state: ListState ->
                when (state) {
                    // Idle changes no view.
                    ListState.Idle -> {}
                    // Empty is shown as the not-logged panel, with filters and noResults hidden.
                    ListState.Empty -> {
                        filters.toGone()
                        noResults.toGone()
                        notLogged.toVisible()
                    }
                    is ListState.Loaded -> {
                        val resource = state.resource
                        val isLoading = resource is Resource.Loading
                        // The full-screen spinner appears only while loading with no journeys
                        // shown, so a next-page load over existing items shows no spinner.
                        progressBar.isVisible = isLoading && journeyList.getJourneyCount() == 0
                        backPressedCallback.loading = isLoading

                        when (resource) {
                            is Resource.Success -> {
                                val pageView = resource.data
                                val journeys = pageView.content
                                filters.isVisible = settingsHelper.showFilters
                                notLogged.toGone()

                                if (journeys.isEmpty()) {
                                    error.toGone()
                                    journeyList.toGone()
                                    journeyList.clearJourneys()

                                    // If the filter has no value yet, noResults is not shown and
                                    // only the list is hidden.
                                    viewModel.filter.value?.let { tabState ->
                                        val title = when (tabState.status) {
                                            ReserveStatus.IN_PROGRESS -> R.string.trips_empty_title_ongoing
                                            ReserveStatus.PAST -> R.string.trips_empty_title_past
                                            ReserveStatus.ALL -> R.string.trips_empty_signup_title
                                        }
                                        notLogged.toGone()
                                        filters.isVisible = settingsHelper.showFilters
                                        noResults.setTitle(title)
                                        noResults.toVisible()
                                    }
                                } else {
                                    error.toGone()
                                    noResults.toGone()

                                    val journeyItems: List<JourneyItem> = journeyMapper.let {
                                        journeys.map { journey ->
                                            val from = journey.from.address.ifBlank {
                                                it.resourceProvider.formatCoordinate(journey.from.coordinate)
                                            }
                                            val mode = journey.mostRelevantTransportMode()
                                            // The company zone name and image come from the main
                                            // mode and the first elvaNix entry, which is null when
                                            // the list is empty.
                                            val (companyZoneName, companyZoneImage) = it.companyZoneUIMapper.map(
                                                mode,
                                                journey.elvaNix.firstOrNull()
                                            )
                                            // The cases are checked in order: one leg with a
                                            // ticket-capable mode gives QR_TICKET even if it is
                                            // transit; for example, two legs where one is an
                                            // airport hub give MULTIMODAL; otherwise a transit
                                            // mode gives TRANSIT_TRIP, any other mode gives OTHER
                                            // and no mode gives MULTIMODAL.
                                            val type = when {
                                                journey.reserveLegs.size == 1 && journey.reserveLegs.first().transportMode.canHaveTicket -> JourneyType.QR_TICKET
                                                journey.reserveLegs.size > 1 && journey.reserveLegs.any { leg -> leg.transportMode.isTransitHubAirport() } -> JourneyType.MULTIMODAL
                                                mode != null -> {
                                                    if (mode.isTransit()) JourneyType.TRANSIT_TRIP else JourneyType.OTHER
                                                }
                                                else -> JourneyType.MULTIMODAL
                                            }
                                            JourneyItem(
                                                type,
                                                journey.token,
                                                companyZoneName,
                                                mode,
                                                from,
                                                journey.to?.address,
                                                journey.fare,
                                                companyZoneImage,
                                                journey.startDate,
                                                journey.endDate,
                                                journey.virtual,
                                                journey.fullyCancelled,
                                                journey.expirationDate,
                                                journey.tripPlanResult?.itineraries?.firstOrNull()?.legs,
                                                journey.state
                                            )
                                        }
                                    }
                                    journeyList.setJourneys(journeyItems)
                                    journeyList.toVisible()
                                }

                                // Only the first page scrolls back to the top, so later pages keep
                                // the user's scroll position.
                                if (pageView.isFirst) journeyList.scrollToPosition(0)

                                backPressedCallback.apply {
                                    // Paginate keeps its own has-more flag, while hasMoreData
                                    // answers hasLoadedAllItems, so both must be updated together.
                                    paginate.setHasMoreDataToLoad(pageView.hasMoreData)

                                    hasMoreData = pageView.hasMoreData
                                }
                            }
                            is Resource.Failure -> {
                                crashLogger?.recordException(resource.error)
                                // Paging stops after a failure until a reload produces a new
                                // Success page.
                                paginate.setHasMoreDataToLoad(false) // There is no "has more data"
                                backPressedCallback.hasMoreData = false

                                // Journeys already on screen are kept and the failure only shows a
                                // snackbar; with none shown, the error panel with its retry button
                                // replaces the other panels.
                                if (journeyList.getJourneyCount() > 0) {
                                    root.showSnackbar(getString(R.string.something_wrong))
                                } else {
                                    filters.isVisible = settingsHelper.showFilters
                                    journeyList.clearJourneys()
                                    journeyList.toGone()
                                    noResults.toGone()
                                    notLogged.toGone()
                                    error.toVisible()
                                }
                            }
                            is Resource.Loading -> {
                            }
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            observe(viewModel.event) { event ->
                when (event) {
                    is TripHistoryViewModel.Event.OpenTicket -> {
                        // The ticket and this fragment's NavController go to the snackbar
                        // presenter, which decides how the ticket is opened.
                        snackbarPresenter.open(findNavController(), event.ticket)
                    }
                    is TripHistoryViewModel.Event.Error -> {
                        // The same generic message is used for click lookups that fail and for any
                        // other Error event from the view model.
                        requireView().showSnackbar(R.string.something_wrong)
                    }
                }
            }
        }
    }
}
