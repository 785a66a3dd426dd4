/*
 * Shows a live reserve: a map fragment loaded through the map service, a pager with one leg page
 * per leg of the reserve's last itinerary, and a courtesy card with a chronometer. onCreate wires
 * the buttons, handles permission and cancel-result commands and installs the map. Everything else
 * starts in onMapReady, which observes reserve results, route commands and trip status. A new
 * reserve state replaces the pager adapter, redraws the route and swaps the page-change listener.
 * The reserve and trip-status paths both close the screen once the reserve is cancelled or no
 * longer in progress.
 */
package app.common.realtime.view

import app.tracking.events.ScreenTracker
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.databinding.ActivityRealtimeBinding
import app.meep.R
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.TransportCategory
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.isCancelledByOperator
import app.meep.domain.models.reserve.state
import app.meep.domain.models.tripplan.Status
import app.meep.map.google.GoogleMapFragment
import bindings.context
import camera.CameraController
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.cardBackgroundColor
import extensions.colorFromAttr
import viewutils.hide
import extensions.onLaidOut
import viewutils.show
import java.util.Date
import kotlinx.coroutines.flow.collect
import maps.MapController
import maps.MapFragment
import maps.MapReadyCallback
import navigation.showOperatorCancellation
import observers.observeEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pager.PagerPageCallback
import pager.PagerViews
import realtime.LegFragment
import realtime.LegListener
import realtime.RealtimeActivityArgs
import repository.ReserveRepository
import services.MapService
import snackbar.AnchorPosition
import snackbar.showSnackbar
import support.PermissionUtils
import dialogs.MessageDialog
import tracking.TrackingScreen
import tracking.TripPlanTracker
import viewmodel.RealtimeCommand
import viewmodel.RealtimeViewModel
import checkoutui.ReserveState

/**
 * Passes itself as the ready callback to mapService.loadMap, and reserve and trip-status
 * observation is set up only inside onMapReady, so none of it runs before that call.
 */
class RealtimeActivity : AppCompatActivity(R.layout.activity_realtime), MapReadyCallback {

    private companion object {
        /**
         * onRequestPermissionsResult does not compare this code; every result is passed to
         * PermissionUtils.
         */
        const val PERMISSION_REQUEST_CODE = 201
    }

    private val binding by viewBinding(ActivityRealtimeBinding::bind)

    private val args by navArgs<RealtimeActivityArgs>()

    /**
     * The view model receives the reserve token from the navigation arguments as its Koin
     * parameter.
     */
    private val viewModel by viewModel<RealtimeViewModel> { parametersOf(args.reserveToken) }

    init {
        // Runs during construction, before onCreate, with this activity and the Realtime screen.
        ScreenTracker(this, TrackingScreen.Realtime)
    }

    private val tripPlanTracker by inject<TripPlanTracker>()
    private val mapService by inject<MapService>()
    private val reserveRepository by inject<ReserveRepository>()

    /**
     * Shared by the locate-me button and the ShowRoute command, so both move the same camera.
     */
    private val cameraController = CameraController(17f, 150)

    /**
     * Assigned in onCreate before loadMap; the casts to GoogleMapFragment in onMapReady depend on
     * this always being a GoogleMapFragment.
     */
    private lateinit var mapFragment: MapFragment

    /**
     * Fitted into view after the pager's layout, and only when it holds any coordinates.
     */
    private var stopCoordinates: List<Coordinate> = emptyList()

    /**
     * Read only after pager.adapter is found non-null, and it is assigned together with
     * pager.adapter, so that read never hits an uninitialised property.
     */
    private lateinit var pagerAdapter: PagerAdapter
    /**
     * Kept so the previous LegListener can be unregistered before a new one is added, leaving only
     * one listener reacting to page changes.
     */
    private var pageChangeCallback: PagerPageCallback? = null

    private var chronometerBase: Long? = null

    private var onDismissAction: () -> Unit = {}
    private var onRetryAction: () -> Unit = {}
    private var onNoticeAction: () -> Unit = {}
    private var onCloseAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnCancel.setOnClickListener {
            viewModel.cancelReserve()
        }

        binding.btnLocateMe.setOnClickListener {
            cameraController.focusOn()
        }

        // Keeps up to ten pages on each side of the current one alive, so leg fragment views
        // usually exist when getItemView and getAttachedViews read them.
        binding.pager.offscreenPageLimit = 10

        // Handles permission requests and the cancel result. A second observer in onMapReady
        // handles ShowRoute from the same stream.
        observeEvent(viewModel.commands) {
            when (it) {
                is RealtimeCommand.RequestPermission ->
                    it.requestPermissionsCommand.onPermissionsRequest(
                        this,
                        PERMISSION_REQUEST_CODE
                    )
                is RealtimeCommand.ResultCommand -> {
                    val result = it.result
                    when (result) {
                        is Resource.Failure -> MessageDialog(this@RealtimeActivity).apply {
                            positiveButton { onBackPressed() }
                            negativeButton {}
                            show()
                        }
                        is Resource.Success -> onBackPressed()
                    }
                }
            }
        }

        // The fragment is placed in its container before loadMap receives it.
        mapFragment = GoogleMapFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.realtime_map_container, mapFragment)
            .commit()
        mapService.loadMap(this, mapFragment, this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        PermissionUtils.handle(this, permissions, grantResults)
    }

    private var resumedOnce = false
    override fun onResume() {
        super.onResume()

        // The first resume comes right after creation; only later ones refresh the reserve
        if (resumedOnce) {
            viewModel.refresh()
        } else {
            resumedOnce = true
        }
    }

    /**
     * Reached only after loadMap completes, so every observer below is registered late and depends
     * on the fragment created in onCreate.
     */
    override fun onMapReady(map: MapController) {
        // Keep the map's visible area clear of the pager
        binding.pager.onLaidOut {
            // Right padding is the gap from the visible area's right edge to the root's edge, for
            // example 1080 − 1000 = 80, and bottom padding equals the pager height.
            map.setPadding(
                binding.mapVisibleArea.left,
                binding.mapVisibleArea.top,
                binding.root.width - binding.mapVisibleArea.right,
                binding.pager.height,
                true
            )
            if (stopCoordinates.isNotEmpty()) {
                map.showCoordinates(stopCoordinates, 150)
            }
        }

        with(viewModel) {
            lifecycle(this@RealtimeActivity.lifecycle)

            // Loading hides the pager; it is shown again only on a Success, either reusing the
            // adapter or building a new one.
            observeEvent(reserveResult) {
                // The pager is hidden while loading and shown again once a successful result arrives.
                if (it is Resource.Loading) {
                    binding.pager.hide()
                }
                if (it is Resource.Success) {
                    binding.btnCancel.isVisible = it.data.reserve.cancelable
                    // This check does not return, so the pager update below still runs after
                    // finish or the operator-cancellation screen is triggered.
                    closeIfCancelled(it.data.reserve)

                    // A reserve counts as new on the first result, when there is no adapter, or
                    // when its data differs from the adapter's reserveState by equals. An equal
                    // result only re-shows the pager that Loading hid.
                    var isNewReserve = false
                    if (binding.pager.adapter == null) {
                        isNewReserve = true
                    } else {
                        if (pagerAdapter.reserveState != it.data) {
                            isNewReserve = true
                        } else {
                            binding.pager.show()
                        }
                    }

                    if (isNewReserve) {
                        // The snackbar appears only for updates, never on the first load, because
                        // at this point the adapter is still the previous one.
                        if (binding.pager.adapter != null) {
                            binding.root.showSnackbar(
                                message = getString(R.string.realtime_message_reserve_update),
                                anchor = binding.btnBack to AnchorPosition.BELOW,
                                isError = false
                            )
                        }

                        (mapFragment as GoogleMapFragment).setMarkers(emptyList())
                        // A fresh adapter with freshly created leg fragments replaces the old one,
                        // rather than the old one being updated.
                        pagerAdapter = PagerAdapter(this@RealtimeActivity, it.data)
                        binding.pager.adapter = pagerAdapter
                        binding.pager.show()

                        // Only the last itinerary is used, the same choice PagerAdapter makes, so
                        // the leg count, route and pages line up.
                        val itinerary = it.data.reserve.tripPlanResult?.itineraries?.lastOrNull()

                        itinerary?.let { itinerary ->
                            tripPlanTracker.setLegCount(itinerary.legs.size)

                            (mapFragment as GoogleMapFragment).routeDrawer().draw(itinerary)

                            // Without this, listeners bound to earlier reserve states would keep
                            // reacting to page changes.
                            pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }

                            pageChangeCallback = LegListener(
                                activity = this@RealtimeActivity,
                                reserveState = it.data,
                                legs = itinerary.legs,
                                itinerary = itinerary,
                                map = map,
                                pager = binding.pager,
                                adapter = pagerAdapter
                            ).apply {
                                binding.pager.registerOnPageChangeCallback(this)
                            }

                            // Skipped when there is no itinerary, so the parking view keeps its
                            // previous content in that case.
                            binding.parkingStayInfoView.update(it.data.reserve.token, itinerary.legs)
                        }
                    }
                }
                // Positive closes the screen; negative calls refresh, which is expected to deliver
                // Loading and then a new result.
                if (it is Resource.Failure) {
                    MessageDialog(this@RealtimeActivity).apply {
                        title(R.string.oops)
                        message(R.string.get_reserve_error)
                        positiveButton { closeOnFailure() }
                        negativeButton { retryOnFailure() }
                        show()
                    }
                }
            }
            observeEvent(commands) {
                when (it) {
                    is RealtimeCommand.ShowRoute -> {
                        cameraController.animate(
                            mapFragment,
                            it.routeBounds
                        )
                    }
                }
            }
        }

        // Collection starts only once the map is ready, and it is suspended whenever the activity
        // drops below CREATED.
        lifecycleScope.launchWhenCreated {
            viewModel.tripStatus.collect { resource ->
                if (resource is Resource.Success) {
                    val tripStatus = resource.data
                    tripStatus.reserve?.let { closeIfCancelled(it) }

                    with(binding) {
                        // Only vehicle sharing other than electric scooter sharing drives the
                        // card. For other modes the card and chronometer are left as they are.
                        if (tripStatus.companyZone?.transportCategory == TransportCategory.VehicleSharing &&
                            tripStatus.companyZone?.transportMode != TransportMode.ElectricScooterSharing
                        ) {
                            when (tripStatus.status) {
                                Status.Accepted -> {
                                    // If the limit date is missing or already before now, nothing
                                    // is changed. Otherwise the card turns the warning colour and
                                    // counts down, and when the countdown finishes it refreshes.
                                    tripStatus.reserve
                                        ?.activationActionLimitDate(viewModel.activationConfig.value)
                                        ?.takeUnless { it.before(Date()) }
                                        ?.let { limitDate ->
                                            materialCardViewCourtesy.setCardBackgroundColor(
                                                context.colorFromAttr(R.attr.colorWarning)
                                            )
                                            chronometer.countdownTo(limitDate, true)
                                            chronometer.setOnFinishListener { viewModel.refresh() }
                                            materialCardViewCourtesy.show()
                                        }
                                }
                                // The background is reset even when pickupTime is null, but the
                                // card is shown and the chronometer started only when a pickup
                                // time exists.
                                Status.InProgress, Status.Pause -> {
                                    materialCardViewCourtesy.setCardBackgroundColor(context.cardBackgroundColor())
                                    tripStatus.pickupTime?.let { pickupTime ->
                                        chronometer.countFrom(pickupTime, true)
                                        materialCardViewCourtesy.show()
                                    }
                                }
                                else -> {
                                    // Any other status, Accepted excepted, hides the card and
                                    // resets the chronometer.
                                    materialCardViewCourtesy.hide()
                                    chronometer.reset()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun closeOnFailure() {
        onBackPressed()
    }

    private fun retryOnFailure() {
        viewModel.refresh()
    }

    /**
     * Serves pre-built leg fragments, so each page keeps the same fragment instance for the
     * adapter's lifetime.
     */
    private inner class PagerAdapter(
        activity: AppCompatActivity,
        val reserveState: ReserveState
    ) :
        FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle), PagerViews {

        /**
         * Builds one fragment per leg, indexed from 0; for example, three legs give indices 0, 1
         * and 2. With no itinerary it holds a single index-0 fragment. An itinerary with zero legs
         * yields an empty list, since let returns Unit and the elvis branch is skipped.
         */
        private val fragments: List<LegFragment> by lazy {
            val fragments = mutableListOf<LegFragment>()
            reserveState.reserve.tripPlanResult?.itineraries?.lastOrNull()?.let { itinerary ->
                itinerary.legs.forEachIndexed { index, legs ->
                    fragments.add(LegFragment.create(index, reserveState))
                }
            } ?: fragments.add(LegFragment.create(0, reserveState))
            fragments
        }

        /**
         * Returns null while that fragment's view has not been created.
         */
        override fun getItemView(position: Int) = fragments[position].view

        override fun getAttachedViews() = fragments.mapNotNull { it.view }

        override fun getItemCount() = fragments.size

        /**
         * Hands back the pre-built instance instead of creating a new fragment per call.
         */
        override fun createFragment(position: Int) = fragments[position]
    }

    /**
     * Operator cancellation takes precedence. Otherwise any state other than InProgress finishes
     * the activity, and an in-progress reserve changes nothing.
     */
    private fun closeIfCancelled(reserve: Reserve) {
        when {
            reserve.isCancelledByOperator -> showOperatorCancellation(this)
            reserve.state != Reserve.State.InProgress -> finish()
        }
    }

}
