/*
 * Runs the screen for one shared-vehicle reservation, keyed by the reserve token from the
 * navigation arguments, which is also passed to the view model. onCreate inflates the layout,
 * wires the bottom sheet, the two buttons and the actions grid, starts map setup and observes the
 * actions and action-state streams. Trip status and itinerary are observed only once onMapReady
 * supplies the map. Each successful status update refreshes texts, the timer, markers, zones and
 * the sheet state, and may finish the activity or open a trip summary. The map's bottom padding
 * tracks the area covered by the bottom panel.
 */
package app.common.sharing

import address.showPosition
import alerts.OperatorCancellationAlert
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.meep.R
import app.meep.common.models.toHuman
import app.meep.customviews.loading.LoadingButton
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.reserve.isLegCancelledByOperator
import app.meep.domain.models.tripplan.Status
import app.meep.map.Map
import app.meep.map.MapFragment
import app.meep.map.OnMapReadyCallback
import app.meep.map.google.GoogleMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.ActivityManageSharingReserveBinding
import decorations.SpacingItemDecoration
import dialogs.MessageDialog
import viewutils.dpToPx
import viewutils.gone
import formatting.UnitFormatter
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import logging.LoggerHolder
import logos.LogoResolver
import maps.MapInitializer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import services.SharingService
import services.TTSAdvertisingIDBase
import sharinginfo.bindSharing
import sharingreserve.ManageSharingReserveActivityArgs
import sharingreserve.ManageSharingReserveViewModel
import sharingreserve.ReserveActionsAdapter
import sharingreserve.ReserveButtonClickListener
import sharingreserve.ReserveHeaderPresenter
import sharingreserve.TripSummaryCloseListener
import sharingreserve.TripSummaryFragment
import sharingreserve.ZoneDisplay
import sharingreserve.ZoneInfoTask
import utils.DpConverter

/**
 * Acts as its own map-ready callback, passed as the callback to mapSetup.initialize in onCreate.
 */
class ManageSharingReserveActivity :
    AppCompatActivity(),
    OnMapReadyCallback {

    /**
     * Null until onMapReady runs, so calls through it, as in updateMapPadding, do nothing before
     * the map exists.
     */
    internal var map: Map? = null

    init {
        // Runs during construction, before onCreate or any other lifecycle callback.
        DpConverter.register(this, TTSAdvertisingIDBase.SharingReserve)
    }

    companion object {
        // Enables or disables every action button shown in the actions list
        private fun ManageSharingReserveActivity.setActionsClickable(clickable: Boolean) {
            // Only LoadingButton children are affected; other views in the list keep their
            // clickable state. Requires binding to be set, so it is only called from observers
            // registered after setContentView.
            binding.rvActions.children
                .filterIsInstance<LoadingButton>()
                .forEach { button -> button.isClickable = clickable }
        }
    }

    /**
     * Sets the bottom padding to the part of the container below the panel's top edge. For
     * example, a 2000 px container with the panel top at 1400 px gives 600 px of padding.
     */
    private fun updateMapPadding() {
        map?.setPadding(
            0,
            0,
            0,
            binding.mainContainer.height - binding.bottomPanel.top
        )
    }

    /**
     * Registers the trip status and itinerary observers here, not in onCreate, so they can use the
     * non-null map parameter directly.
     */
    override fun onMapReady(map: Map) {
        this.map = map
        (map as GoogleMapFragment).setZoomLevel(10f)
        (map as MapFragment).setCompassEnabled(true)

        // Both this observer and the actions observer set the same buttons' clickability, so
        // whichever emits last decides it.
        DpConverter.observe(this, viewModel.tripStatus) { status ->
            setActionsClickable(status !is Resource.Loading)
            if (status is Resource.Success) {
                status.data.let { statusData ->

                    val subTitle = when (statusData.status) {
                        Status.Accepted -> app.meep.R.string.reserve_in_progress
                        Status.InProgress -> app.meep.R.string.trip_in_progress
                        Status.Pause -> app.meep.R.string.paused_trip
                        else -> null
                    }
                    if (subTitle != null) {
                        binding.tvStatus.setText(subTitle)
                    } else {
                        binding.tvStatus.text = null
                    }

                    val fare = statusData.price
                    binding.sharingInfo.tvPrice.text = fare?.toHuman(this)

                    
                    // For Accepted and Pause the value STATE_EXPANDED is passed to the behavior;
                    // every other status passes STATE_COLLAPSED.
                    val stateToAutofocus = listOf(
                        Status.Accepted,
                        Status.Pause
                    )

                    bottomSheetBehavior.n(
                        if (stateToAutofocus.contains(statusData.status)) {
                            BottomSheetBehavior.STATE_EXPANDED
                        } else {
                            BottomSheetBehavior.STATE_COLLAPSED
                        }
                    )

                    when (statusData.status) {
                        Status.Accepted -> {
                            // Without a reserve, or with a limit date already in the past, no
                            // countdown is started and the chronometer is left as it was. When a
                            // countdown reaches zero, the activity finishes.
                            statusData.reserve?.run {
                                val date =
                                    this.activationActionLimitDate(args.companyZoneLegReserveToken)
                                        ?.takeUnless { d ->
                                            d.before(Date())
                                        }
                                date?.let { limitDate ->
                                    binding.chronometer.run {
                                        startCountdown(limitDate, true)
                                        setOnFinishListener { finish() }
                                    }
                                }
                            }
                        }
                        // Counts up from the pickup time; if there is no pickup time, the
                        // chronometer is not touched.
                        Status.InProgress,
                        Status.Pause -> statusData.pickupTime?.let {
                            binding.chronometer.startCountUp(it, true)
                        }
                        else -> binding.chronometer.run {
                            gone()
                            cancelTimer()
                        }
                    }

                    updateMapPadding()

                    // Checked on every successful status update, so the alert is shown on each
                    // update while the flag stays true.
                    val isCancelled =
                        statusData.reserve?.isLegCancelledByOperator(args.companyZoneLegReserveToken) == true
                    if (isCancelled) {
                        OperatorCancellationAlert.show(this)
                    }

                    when (statusData.status) {
                        Status.Accepted,
                        Status.Pause,
                        Status.InProgress -> {
                            statusData.resource?.let { resource ->
                                if (resource is MeepResource.Item.VehicleSharing.Sharing) {
                                    binding.address.showPosition(resource.position)
                                    binding.sharingInfo.bindSharing(resource, resourceService)
                                }
                                updateMapPadding()
                                map.markers().render(
                                    listOf(resource),
                                    null,
                                    null,
                                    null
                                )
                                map.moveCameraAndZoomTo(
                                    latLng = resource.position,
                                    zoom = 16f
                                )
                                val zone = resource.companyZone
                                // The flag is true if any operation area has at least one parking
                                // spot. For example, areas with 0 and 3 spots flatten to 3 spots,
                                // so the flag is true. slowZones follows the same rule.
                                val parks =
                                    zone.operationAreas.flatMap { it.parkingSpots }.isNotEmpty()
                                val slowZones =
                                    zone.operationAreas.flatMap { it.slowZones }.isNotEmpty()
                                val zoneDisplay = ZoneDisplay(
                                    parks,
                                    false,
                                    slowZones
                                )
                                // Both parking views take their visibility from the same
                                // showsParkingSpots() result, so they are always shown or hidden
                                // together.
                                binding.parkingSpotsInfo.isVisible = zoneDisplay.showsParkingSpots()
                                binding.finishTripAtMandatoryParkingSpots.isVisible =
                                    zoneDisplay.showsParkingSpots()
                                map.zones().render(
                                    zone.operationAreas,
                                    DpConverter.toColor(zone.clusterColor)
                                )
                                val zoneName = zone.name
                                lifecycleScope.launchWhenStarted(ZoneInfoTask(this, zoneDisplay, zoneName))
                            }
                        }
                        Status.Cancelled -> {
                            finish()
                        }
                        Status.Completed -> {
                            // Set before the summary opens, so ActionStateCollector ignores later
                            // action-state emissions and does not reset the header again.
                            tripCompleted = true

                            headerPresenter.reset()

                            val summaryFragment = TripSummaryFragment.newInstance(statusData)
                            summaryFragment.onCloseListener = TripSummaryCloseListener(this)
                            supportFragmentManager.beginTransaction().apply {
                                b(android.R.id.content, summaryFragment)
                                e()
                            }
                        }
                        // Every remaining status clears the markers. The text, timer and padding
                        // updates above have already run for these statuses.
                        Status.Unknown,
                        Status.Pending,
                        Status.Scheduled,
                        Status.NoClientAppeared,
                        Status.RequestError,
                        Status.RequestInfoByProv,
                        Status.LookingForVehicle,
                        Status.VehicleScheduled,
                        Status.GoToPickupPoint,
                        Status.OnItsWay,
                        Status.InPickUpPoint -> map.markers().clear()
                    }
                }
            } else if (status is Resource.Failure) {
                // The dialog cannot be dismissed, so the user has to choose either retry or
                // cancel.
                MessageDialog(this).apply {
                    setDismissible(false)
                    title(R.string.error)
                    message(R.string.something_wrong)
                    positiveButton(
                        R.string.retry_button,
                        onClick = RetryClickListener(this@ManageSharingReserveActivity)
                    )
                    negativeButton(onClick = CancelClickListener(this@ManageSharingReserveActivity))
                }.show()
            }
        }

        // The route is cleared on every emission, so a null itinerary removes the previous route
        // without drawing a new one.
        DpConverter.observe(this, viewModel.itinerary) { directionInfo ->
            map.route()
                .clear()

            if (directionInfo != null) {
                updateMapPadding()
                map.route().apply {
                    draw(
                        directions = directionInfo,
                        shouldFitBounds = true
                    )
                    // Fits the bounds again with a 30 dp margin after drawing with
                    // shouldFitBounds.
                    fitBounds(30.dpToPx)
                }

                with(directionInfo) {
                    // Duration is taken as seconds and distance as meters, then both are formatted
                    // into one string.
                    val durationInSeconds = UnitFormatter.formatDuration(
                        TimeUnit.SECONDS.toSeconds(duration)
                    )
                    val distanceInMeters = UnitFormatter.formatDistance(distance)

                    binding.tvDistanceTime.text = getString(
                        R.string.distance_time,
                        distanceInMeters,
                        durationInSeconds
                    )
                }
            }
        }
    }

    /**
     * Assigned in onCreate. Its callbacks update the map padding on every slide and state change.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * Once true it stays true for the activity's lifetime and turns ActionStateCollector into a
     * no-op.
     */
    private var tripCompleted = false
    private lateinit var binding: ActivityManageSharingReserveBinding

    val args by navArgs<ManageSharingReserveActivityArgs>()
    /**
     * The reserve token from the arguments is passed as the view model's parameter, so both refer
     * to the same reservation.
     */
    private val viewModel: ManageSharingReserveViewModel by viewModel {
        parametersOf(
            args.companyZoneLegReserveToken
        )
    }
    private val sharingService by inject<SharingService>()
    private val resourceService by inject<LogoResolver>()
    private val mapSetup by inject<MapInitializer>()

    /**
     * Lazy because it needs binding, which exists only after setContentView in onCreate.
     */
    private val headerPresenter by lazy {
        ReserveHeaderPresenter(binding)
    }

    /**
     * Also lazy; it is first used when onCreate attaches it to the actions list.
     */
    private val actionsAdapter by lazy {
        ReserveActionsAdapter().apply {
            onActionClick = ReserveActionClickHandler(this@ManageSharingReserveActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_manage_sharing_reserve
        )

        // The callbacks only recompute map padding. Before the map is ready they do nothing
        // because map is null.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet).apply {
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        updateMapPadding()
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        updateMapPadding()
                    }
                }
            )
        }

        // This local shadows the map property and refers to the fragment, not the Map that
        // onMapReady later receives.
        val map = supportFragmentManager.findFragmentById(R.id.map) as MapFragment

        mapSetup.initialize(
            this,
            map,
            this
        )

        // Both buttons share one listener type and are told apart only by the index, 0 for primary
        // and 1 for secondary.
        binding.primaryButton.setOnClickListener(ReserveButtonClickListener(this, 0))

        binding.secondaryButton.setOnClickListener(ReserveButtonClickListener(this, 1))

        binding.rvActions.run {
            adapter = actionsAdapter

            // The same 4 dp value is used for all four spacing arguments.
            val marginInt = 4.dpToPx
            this.j(
                SpacingItemDecoration(
                    marginInt,
                    marginInt,
                    marginInt,
                    marginInt
                )
            )
        }

        // The span lookup is rebuilt from each new list before submitList, so span sizes are
        // computed from the same items being shown. Failures are only logged, and the list keeps
        // its previous contents.
        DpConverter.observe(this, viewModel.actions) { actions ->
            setActionsClickable(actions !is Resource.Loading)
            if (actions is Resource.Success) {
                actions.data.let { actionsData ->
                    (binding.rvActions.layoutManager as GridLayoutManager).spanSizeLookup =
                        ActionsSpanSizeLookup(actionsData)
                    actionsAdapter.submitList(actionsData)

                    updateMapPadding()
                }
            } else if (actions is Resource.Failure) {
                LoggerHolder.logger?.log(actions.error.toString())
            }
        }

        // Collection runs only while the activity is at least started.
        lifecycleScope.launchWhenStarted {
            viewModel.actionState.collect(
                ActionStateCollector()
            )
        }
        // Called last, after every observer and collector has been set up.
        viewModel.bindLifecycle(lifecycle)
    }

    /**
     * Each emission resets the header unless the trip is already completed. Every value is cast to
     * ReserveActionState.Mode.
     */
    private inner class ActionStateCollector : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (tripCompleted) return
            headerPresenter.reset()
            when (value as ReserveActionState.Mode) {
                ReserveActionState.Mode.BLOCKING -> Unit
                // Only NON_BLOCKING goes further than the reset. BLOCKING does nothing more.
                ReserveActionState.Mode.NON_BLOCKING -> headerPresenter.snackbar.k()
            }
        }
    }
}
