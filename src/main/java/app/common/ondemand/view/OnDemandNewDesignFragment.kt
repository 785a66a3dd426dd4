/*
 * Runs an on-demand trip screen: a map child fragment, a search overlay over the map, and a bottom
 * sheet that holds either search results or a route comparison. A sealed ScreenState drives the
 * UI. Assigning screenState runs the new state's onLayout, onEnter and onPrepare, cancels the
 * reservation countdown unless results are shown, recomputes the sheet peek and adds or removes
 * the drag-lock callback. onViewCreated starts the view model, attaches a GoogleMapFragment and
 * hands it to MapLoader, and onMapReady then registers the view-model observers and enters
 * MapOverlayState. Map padding follows the overlay or the sheet peek, and place picks from
 * Autocomplete come back through onActivityResult to the view model.
 */
package app.common.ondemand.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.common.common.exception.OriginAndDestinationAreTooCloseException
import app.common.common.exception.OriginAndDestinationNotInTheSameZoneException
import app.common.databinding.FragmentOnDemandNewDesignBinding
import app.meep.R
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResources
import app.meep.domain.models.campaigns.Campaign
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.search.SearchResultsData
import app.meep.map.google.GoogleMapFragment
import auth.AuthHelper
import base.BaseFragment
import app.meep.search.SearchViewModel
import campaigns.showCampaigns
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import handlers.handle
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import livedata.observe
import logging.LoggerHolder
import mapfocus.MarkerPadding
import maploader.MapLoader
import mapview.BaseMapFragment
import mapview.MapController
import mapview.OnMapReadyListener
import ondemand.DestinationPlaceObserver
import ondemand.DrawPathObserver
import ondemand.MapOverlayHandler
import ondemand.MapStateObserver
import ondemand.OnDemandCompareFragment
import ondemand.OnDemandNewDesignFragmentArgs
import ondemand.OnDemandResultsFragment
import ondemand.OriginPlaceObserver
import ondemand.ResourceDataContentObserver
import ondemand.ReverseGeocodingObserver
import ondemand.SelectionModeObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import promotions.showPromotion
import search.SearchHelper
import bottomsheet.BottomSheetStateCallback
import state.ResourceState
import tracking.EventTracker
import tracking.TrackingEvent
import tracking.TrackingViewModel
import ui.bindCompanyZone
import viewutils.gone
import ui.onNextLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import viewutils.visible
import units.dpToPx
import utils.Permissions
import utils.seconds
import utils.showAlert
import viewmodel.OnDemandViewModel

/**
 * Implements OnMapReadyListener because MapLoader is given this fragment in onViewCreated and
 * calls onMapReady once the map can be used; no state is entered before that call.
 */
class OnDemandNewDesignFragment :
    BaseFragment(R.layout.fragment_on_demand_new_design),
    OnMapReadyListener {

    /**
     * Each state receives the fragment as an argument instead of holding it. The object states are
     * singletons, so they are compared with ==. The screenState setter always calls onLayout, then
     * onEnter, then onPrepare.
     */
    sealed class ScreenState {
        abstract fun onEnter(fragment: OnDemandNewDesignFragment)
        open fun onLayout(fragment: OnDemandNewDesignFragment) {}
        open fun onPrepare(fragment: OnDemandNewDesignFragment) {}
        /**
         * commitNow attaches the replacement synchronously, so callers can call into the new
         * fragment on the next line, as SearchResultsState does with showSearchResults and
         * headerHeight.
         */
        fun attachSearchResults(fragment: OnDemandNewDesignFragment, resultsFragment: Fragment) {
            fragment.childFragmentManager.commitNow {
                replace(R.id.ondemandHost, resultsFragment)
            }
        }

        /**
         * Only used as the initial value of screenState, and an initial value does not go through
         * the setter. Nothing runs until onMapReady assigns MapOverlayState.
         */
        object HiddenState : ScreenState() {
            override fun onEnter(fragment: OnDemandNewDesignFragment) {
            }
        }

        object MapOverlayState : ScreenState() {
            /**
             * The top inset is the search bar's bottom edge plus the marker's height, and the
             * bottom inset is the space below the locate button. For example, a bar bottom of 200
             * px and a 60 px marker give top 260; an overlay 1800 px tall with the button bottom
             * at 1650 gives bottom 150.
             */
            private fun updateMapPadding(
                mapFragment: BaseMapFragment,
                binding: FragmentOnDemandNewDesignBinding
            ) {
                mapFragment.defaultRegion(
                    left = 0,
                    top = binding.overlay.searchBar.bottom + binding.overlay.locationMarker.root.height,
                    right = 0,
                    bottom = binding.overlay.root.height - binding.overlay.locateButton.bottom
                )
            }

            /**
             * Shows the overlay and hides the sheet. The padding and focus work waits for
             * doOnLayout because it reads view positions and heights, which are only valid after a
             * layout pass.
             */
            override fun onEnter(fragment: OnDemandNewDesignFragment) {
                fragment.binding.overlay.root.visible()
                fragment.binding.bottomSheet.root.gone()

                fragment.binding.root.doOnLayout {
                    updateMapPadding(fragment.mapFragment, fragment.binding)

                    // The current focus is applied once here, and the callback marks the map as
                    // initialized only after this first focus; later focus changes go through the
                    // observer below, which replaces the one an earlier entry added.
                    fragment.viewModel.mapFocus.value?.let { gps ->
                        fragment.markerPadding.focus(
                            fragment.mapFragment,
                            gps
                        ) { fragment.viewModel.isMapInitialized = true }
                    }
                    // removeObservers clears every mapFocus observer owned by the fragment, not
                    // only the one added by an earlier entry into this state.
                    fragment.viewModel.mapFocus.removeObservers(fragment)
                    fragment.observe(fragment.viewModel.mapFocus) { gps ->
                        fragment.markerPadding.focus(
                            fragment.mapFragment,
                            gps,
                            FocusUpdated(fragment)
                        )
                    }

                    // Runs after the next layout pass and redoes the padding only if the screen is
                    // still in the overlay state. It refocuses the map only while the selection
                    // mode is Origin.
                    fragment.binding.root.onNextLayout {
                        if (fragment.screenState == MapOverlayState) {
                            updateMapPadding(fragment.mapFragment, fragment.binding)
                            if (fragment.viewModel.selectionMode.value is OnDemandViewModel.Mode.Origin) {
                                fragment.viewModel.mapFocus.value?.let {
                                    fragment.markerPadding.focus(fragment.mapFragment, it)
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Starts from an empty map with zero padding and my-location on (see clearMap), and
             * hides the countdown and progress views before the company zone result is handled.
             */
            override fun onLayout(fragment: OnDemandNewDesignFragment) {
                fragment.clearMap()
                fragment.binding.courtesyTv.visibility = View.GONE
                fragment.binding.progressBar.visibility = View.GONE
                fragment.observe(fragment.viewModel.companyZone) {
                    it.handle(
                        onSuccess = OverlayZoneLoaded(fragment),
                        onError = OverlayZoneFailed(fragment)
                    )
                }
            }

            /**
             * Runs last in the setter, so the bottom buttons are hidden after onEnter has shown
             * the overlay.
             */
            override fun onPrepare(fragment: OnDemandNewDesignFragment) {
                fragment.binding.bottomButtons.isVisible = false
            }
        }

        /**
         * itinerary is read once at construction. first() throws NoSuchElementException if
         * searchResultsData has no itineraries.
         */
        class SearchResultsState(val searchResultsData: SearchResultsData) : ScreenState() {

            override fun onPrepare(fragment: OnDemandNewDesignFragment) {
                fragment.binding.bottomButtons.isVisible = true
                fragment.binding.confirm.isVisible = true
            }

            val itinerary = searchResultsData.itineraries.first()
            override fun onEnter(fragment: OnDemandNewDesignFragment) {
                // The countdown only starts when the first OtherLeg has a companyZone with a
                // non-null maxReserveSecondsAfterTripStart. A value of 600 gives
                // CountDownTimer(600000, 1000), ticking once a second for ten minutes.
                fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                itinerary.legs
                    .filterIsInstance<ItineraryLeg.OtherLeg>()
                    .firstOrNull()
                    ?.companyZone?.maxReserveSecondsAfterTripStart?.let { maxDelaySeconds ->
                        val remainingSeconds = maxDelaySeconds.toInt()
                        val timerTick = 1000L

                        fragment.binding.courtesyTv.visibility = View.VISIBLE
                        // Any running timer is cancelled first, so at most one countdown writes to
                        // courtesyTv.
                        fragment.reservationTimer?.cancel()
                        fragment.reservationTimer = object : CountDownTimer(remainingSeconds * timerTick, timerTick) {
                            // On expiry the countdown text is hidden. The retry dialog is shown
                            // only while the fragment still has a context.
                            override fun onFinish() {
                                fragment.binding.courtesyTv.visibility = View.GONE
                                fragment.context?.let { fragment.showExpiryDialog(it) }
                            }

                            override fun onTick(millisTillFinished: Long) {
                                // The remaining milliseconds are truncated to whole seconds.
                                // showSeconds turns true at 300 seconds or less: 299500 ms gives
                                // 299 and true, 400000 ms gives 400 and false.
                                val everySecondsUntilFinish = (millisTillFinished / 1000)
                                val showSeconds = everySecondsUntilFinish <= TimeUnit.MINUTES.toSeconds(5)
                                fragment.binding
                                    .courtesyTv
                                    .text = fragment
                                    .requireContext()
                                    .getString(
                                        R.string.remaining_reservation_time_on_demand,
                                        everySecondsUntilFinish.seconds(showSeconds = showSeconds)
                                    )
                            }
                        }.apply {
                            start()
                        }
                    }

                // The results fragment is attached only when the company zone has loaded data. The
                // zone is passed to it under the "company_zone" key.
                fragment.viewModel.companyZone.value?.data?.let { companyZone ->
                    val resultsFragment = OnDemandResultsFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("company_zone", companyZone)
                        }
                    }
                    attachSearchResults(fragment, resultsFragment)
                    resultsFragment.showSearchResults(
                        searchResultsData
                    )
                    // first() and last() throw on an empty leg list. When both end legs are
                    // walking legs, the drawn routes and markers are cleared and only the first
                    // leg is drawn again.
                    itinerary.legs.run {
                        val firstLeg = first()
                        val lastLeg = last()
                        if (firstLeg is ItineraryLeg.WalkingLeg && lastLeg is ItineraryLeg.WalkingLeg) {
                            (fragment.mapFragment as GoogleMapFragment).apply {
                                routeDrawer().clear()
                                markerDrawer().clear()
                                routeDrawer().drawWalkingLeg(
                                    legForPath = firstLeg
                                )
                            }
                        }
                    }

                    // After layout, the peek is the sheet's own header space plus the results
                    // fragment's header height, so that header stays visible when collapsed.
                    fragment.binding.root.doOnLayout {
                        fragment.updateSheetPeek(
                            topSpace = resultsFragment.headerHeight()
                        )
                    }
                }
            }

            /**
             * Hides any earlier error text. Unlike the other two states, this state does not call
             * clearMap, so the walking leg drawn in onEnter stays on the map.
             */
            override fun onLayout(fragment: OnDemandNewDesignFragment) {
                fragment.binding.errorTv.visibility = View.GONE
            }
        }

        /**
         * origin and destination are the app's domain Place type, not the Google Places Place
         * imported at the top of the file.
         */
        class RouteState(
            val origin: app.meep.domain.models.Place,
            val destination: app.meep.domain.models.Place
        ) : ScreenState() {

            /**
             * The bottom buttons stay visible in this state, but confirm is hidden.
             */
            override fun onPrepare(fragment: OnDemandNewDesignFragment) {
                fragment.binding.bottomButtons.isVisible = true
                fragment.binding.confirm.isVisible = false
            }

            /**
             * Swaps the overlay for an expanded sheet and attaches the compare fragment only when
             * zone data is present.
             */
            override fun onEnter(fragment: OnDemandNewDesignFragment) {
                fragment.binding.overlay.root.gone()
                fragment.binding.bottomSheet.root.visible()

                fragment.viewModel.companyZone.value?.data?.let { companyZone ->

                    val compareFragment = OnDemandCompareFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("company_zone", companyZone)
                        }
                    }
                    attachSearchResults(fragment = fragment, resultsFragment = compareFragment)
                }

                fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                // After layout, updateSheetPeek takes the RouteState branch, so the peek equals
                // the full sheet height. The camera then fits the route with 80 dp of padding, or
                // a raw 80 when the fragment has no context.
                fragment.binding.root.doOnLayout {
                    fragment.updateSheetPeek(topSpace = 0)
                    (fragment.mapFragment as GoogleMapFragment).routeDrawer()
                        .zoomToRoute(fragment.context?.dpToPx(80) ?: 80)
                }
            }

            /**
             * clearMap turns my-location on, so disabling it must come after clearMap. Reversing
             * the two calls would leave the location layer shown on the route.
             */
            override fun onLayout(fragment: OnDemandNewDesignFragment) {
                fragment.clearMap()
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.errorTv.visibility = View.GONE
                (fragment.mapFragment as GoogleMapFragment).setMyLocationEnabled(false)
                // The handlers receive this state, so they have the origin and destination it
                // carries.
                fragment.observe(fragment.viewModel.companyZone) {
                    it.handle(
                        onSuccess = RouteZoneLoaded(fragment, this),
                        onError = RouteZoneFailed(fragment, this)
                    )
                }
            }
        }
    }

    /**
     * Initialized with the context in onViewCreated before anything else uses it.
     */
    private val koinLocator by inject<AuthHelper>()
    private val binding by viewBinding(FragmentOnDemandNewDesignBinding::bind)
    private val searchLocator by inject<SearchHelper>()
    private lateinit var mapFragment: BaseMapFragment
    /**
     * Created on first access, which needs the view binding, so it must not be touched before the
     * view exists. The MapFragmentPeek callback is registered once here; sheetCallback is added
     * and removed separately by the screenState setter.
     */
    private val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(binding.bottomSheet.root).apply {
            addBottomSheetCallback(
                BottomSheetStateCallback(MapFragmentPeek(this@OnDemandNewDesignFragment))
            )
        }
    }
    private val args by navArgs<OnDemandNewDesignFragmentArgs>()
    private val viewModel by viewModel<OnDemandViewModel>()
    private val searchViewModel by viewModel<SearchViewModel>()
    private val trackingViewModel by sharedViewModel<TrackingViewModel>()
    private val eventTracker by inject<EventTracker>()
    private val mapLoader by inject<MapLoader>()
    /**
     * One instance is shared by every focus call in this file.
     */
    private val markerPadding = MarkerPadding(17f, 80)

    /**
     * At most one countdown is kept. It is cancelled when a new one starts, when the screen leaves
     * SearchResultsState, and in onDestroy.
     */
    private var reservationTimer: CountDownTimer? = null

    /**
     * Created lazily, on the first camera-idle event while the overlay is shown.
     */
    private val overlayHandler by lazy {
        MapOverlayHandler(
            fragment = this,
            viewBinding = binding.overlay,
            viewModel = viewModel,
            searchHelper = searchLocator,
            toolbar = binding.toolbar
        )
    }

    /**
     * field is assigned before updateSheetPeek so the peek sees the new state. The setter first
     * runs in onMapReady, after mapFragment and sheetCallback are both initialized. For example,
     * moving from results to RouteState cancels the timer, sets the peek to the full sheet height,
     * clears the map, expands the sheet, shows the buttons and adds the drag lock.
     */
    private var screenState: ScreenState = ScreenState.HiddenState
        set(value) {
            field = value
            if (value !is ScreenState.SearchResultsState) reservationTimer?.cancel()
            updateSheetPeek()
            value.onLayout(this)
            value.onEnter(this)
            value.onPrepare(this)
            when (value) {
                is ScreenState.RouteState -> {
                    // Every entry into RouteState adds the callback, and every other state removes
                    // it, so dragging is only locked while the route is shown.
                    bottomSheetBehavior.addBottomSheetCallback(sheetCallback)
                    binding.bottomSheet.topIndicator.root.gone()
                    binding.progressBar.visible()
                }
                else -> {
                    bottomSheetBehavior.removeBottomSheetCallback(sheetCallback)
                    binding.bottomSheet.topIndicator.root.visible()
                    binding.progressBar.gone()
                }
            }
        }

    // Keeps the sheet expanded while the route is shown
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Only drags are intercepted, so settling and other state changes pass through
                // unchanged.
                BottomSheetBehavior.STATE_DRAGGING -> {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                else -> {
                    // do nothing
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // do nothing
        }
    }

    // region utils
    private fun showExpiryDialog(context: Context) =
        MaterialDialog(context).apply {
            cancelable(false)
            title(R.string.reservation_time_expired)
            message(R.string.question_retry_again)
            positiveButton(R.string.retry_button) { viewModel.retryReservation() }
            negativeButton(R.string.cancel) { viewModel.cancelReservation() }
        }.show()

    /**
     * The error replaces the countdown text, though it does not stop the timer. The exception is
     * recorded only when one is passed in.
     */
    private fun showError(
        message: String = resources.getString(R.string.something_wrong),
        exception: Exception? = null
    ) {
        binding.courtesyTv.visibility = View.GONE
        binding.errorTv.visibility = View.VISIBLE
        binding.errorTv.text = message
        if (exception != null) {
            LoggerHolder.logger?.recordException(exception)
        }
    }

    /**
     * Not-same-zone errors show inline in errorTv. Too-close errors show a dialog and leave
     * errorTv unchanged. Any other exception, including null, shows the generic message.
     */
    private fun handleError(exception: Exception?) {
        LoggerHolder.logger?.log("error: $exception")
        when (exception) {
            is OriginAndDestinationNotInTheSameZoneException ->
                showError(resources.getString(R.string.out_of_service_area))
            is OriginAndDestinationAreTooCloseException ->
                showAlert(
                    requireContext(),
                    resources.getString(R.string.oops),
                    resources.getString(R.string.origin_destination_are_too_close),
                    null
                )
            else -> showError()
        }
    }

    /**
     * Resources that are neither success nor error, such as loading, leave errorTv as it is.
     */
    private fun handleResource(resource: ResourceState<*>) {
        if (resource.isSuccess()) {
            binding.errorTv.visibility = View.GONE
        } else if (resource.isError()) {
            handleError(resource.error)
        }
    }

    /**
     * Casting to GoogleMapFragment throws ClassCastException if mapFragment is any other
     * BaseMapFragment. The zero padding is later replaced by updateMapPadding or updateSheetPeek.
     */
    private fun clearMap() {
        (mapFragment as GoogleMapFragment).routeDrawer().clear()
        (mapFragment as GoogleMapFragment).markerDrawer().clear()
        mapFragment.defaultRegion(left = 0, top = 0, right = 0, bottom = 0)
        (mapFragment as GoogleMapFragment).setMyLocationEnabled(true)
    }
    // endregion

    // region initialisation
    override fun onMapReady(map: MapController) {
        // The controller is cast to GoogleMapFragment, so another MapController type would throw
        // here. The zoom is limited to at least 10.
        val googleMapFragment = map as GoogleMapFragment
        googleMapFragment.setMinZoom(10f)

        // Observers are registered here, not in onViewCreated, so their handlers only run once the
        // map can draw.
        viewModel.bindLifecycle(lifecycle)
        observe(viewModel.mapState, MapStateObserver(this))
        observe(viewModel.drawPath, DrawPathObserver(this))
        observe(viewModel.originPlace, OriginPlaceObserver(this))
        observe(viewModel.destinationPlace, DestinationPlaceObserver(this))
        observe(viewModel.reverseGeocoding, ReverseGeocodingObserver(this))
        observe(viewModel.resourceDataContent, ResourceDataContentObserver(this))
        observe(viewModel.selectionMode, SelectionModeObserver(this))

        // The visible region is reported on every camera idle, whatever the state.
        googleMapFragment.onCameraIdle = { lowerLeft, upperRight, zoomLevel ->
            // The point under the location marker is only resolved while the map overlay is shown
            if (screenState == ScreenState.MapOverlayState) {
                viewModel.onLocationMarkerMoved(overlayHandler.markerCoordinate(map))
            }
            viewModel.onVisibleRegionChanged(lowerLeft, upperRight, zoomLevel)
        }

        // launchWhenStarted suspends the block while the lifecycle is below STARTED.
        lifecycleScope.launchWhenStarted {
            flowOf<Resource<Exception, MeepResources>>().collect { resource ->
                if (resource is Resource.Success) {
                    map.resourceDrawer().drawResources(
                        payload = resource.data,
                        anchorLeft = 0.5f,
                        anchorTop = 0.5f
                    )
                }
            }
        }

        // Assigned last, so all observers above exist before MapOverlayState runs.
        screenState = ScreenState.MapOverlayState
    }
    // endregion

    // region lifecycle
    override fun dismiss() {
        super.dismiss()
        trackingViewModel.track(TrackingEvent.Dismiss)
    }

    /**
     * An autocomplete error for either request logs the status when data is present and posts null
     * to resourceDataContent. A successful result with data is parsed, and a parse failure shows
     * an error instead of selecting a place. Other result codes, such as cancellation, are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val isOriginRequest by lazy { requestCode == 202 }
        val isDestinationRequest by lazy { requestCode == 206 }
        if ((isOriginRequest || isDestinationRequest) && resultCode == AutocompleteActivity.RESULT_ERROR) {
            data?.let {
                val status: Status = Autocomplete.getStatusFromIntent(it)
                LoggerHolder.logger?.logWarning("Error with autocomplete: ${status.statusMessage}")
            }
            viewModel.resourceDataContent.postValue(null)
        } else if (isOriginRequest && resultCode == Activity.RESULT_OK && data != null) {
            val place: Place? = try {
                Autocomplete.getPlaceFromIntent(data)
            } catch (illegalArgumentException: IllegalArgumentException) {
                showError(exception = illegalArgumentException)
                null
            }
            place?.let {
                viewModel.onOriginPlaceSelected(it)
            }
        } else if (isDestinationRequest && resultCode == Activity.RESULT_OK && data != null) {
            val place: Place? = try {
                Autocomplete.getPlaceFromIntent(data)
            } catch (illegalArgumentException: IllegalArgumentException) {
                showError(exception = illegalArgumentException)
                null
            }
            place?.let {
                viewModel.onDestinationPlaceSelected(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and enabled, so back presses go to the
        // view model instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            viewModel.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching the binding after the fragment is
        // destroyed.
        reservationTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        trackingViewModel.onScreenPaused()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The results are also passed on to the Permissions helper with the host activity.
        Permissions.onRequestPermissionsResult(
            requireActivity(),
            permissions,
            grantResults
        )
    }

    override fun onResume() {
        super.onResume()
        trackingViewModel.onScreenResumed()
    }

    /**
     * The initialization order matters: the view model is started before the map is attached, and
     * the map listener is this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        koinLocator.initialize(requireContext())

        binding.apply {
            toolbar.setNavigationOnClickListener {
                // context here is the fragment's. With the toolbar shown, navigation finishes the
                // host activity; otherwise it dismisses this fragment.
                if (args.showToolbar) {
                    (context as? Activity)?.finish()
                } else {
                    dismiss()
                }
            }
            toolbar.isVisible = args.showToolbar

            confirm.setOnClickListener {
                viewModel.confirmSelection()
            }
        }
        // Uses the zone id and initial place from the navigation arguments; the same zone id loads
        // the campaigns.
        viewModel.start(args.companyZoneId, args.initialPlace)

        searchViewModel.loadCampaigns(args.companyZoneId)
        observe(viewModel.isLoading) {
            binding.confirm.setLoading(it)
        }
        observe(viewModel.companyZone) {
            binding.bottomSheet.header.bindCompanyZone(companyZone = it.data)
        }

        observe(viewModel.promotion) {
            binding.bottomSheet.header.czIcon.showPromotion(promotion = it)
        }

        // Only successful campaign loads are shown. The data is cast to List<Campaign> without a
        // check.
        observe(searchViewModel.campaigns) { campaignsFather ->
            campaignsFather.campaignsResource.let {
                when (it) {
                    is Resource.Success -> {
                        showCampaigns(
                            campaigns = it.data as List<Campaign>,
                            searchBar = binding.overlay.searchBar,
                            zoneCampaignType = campaignsFather.campaignType,
                            campaignZoneId = campaignsFather.zoneId,
                            onCampaignSelected = searchViewModel::onCampaignSelected,
                            onCampaignsSeen = {
                                searchViewModel.onCampaignsSeen(it)
                            }
                        )
                    }
                    else -> {}
                }
            }
        }

        // A new GoogleMapFragment is created and committed asynchronously each time the view is
        // created. MapLoader then calls onMapReady on this fragment.
        mapFragment = GoogleMapFragment()
        childFragmentManager.commit {
            replace(
                R.id.on_demand_map_container,
                mapFragment
            )
        }
        mapLoader.load(
            viewLifecycleOwner,
            mapFragment,
            this
        )
    }
    // endregion

    private fun updateSheetPeek(topSpace: Int = 0) {
        val tsrTop =
            if (screenState is ScreenState.RouteState) {
                binding.bottomSheet.root.height
            } else {
                binding.bottomSheet.scrollView.top - binding.bottomSheet.topIndicator.root.top
            }
        bottomSheetBehavior.peekHeight = tsrTop + topSpace
        mapFragment.defaultRegion(
            left = 0,
            top = binding.errorTv.height,
            right = 0,
            bottom = bottomSheetBehavior.peekHeight
        )
    }
}
