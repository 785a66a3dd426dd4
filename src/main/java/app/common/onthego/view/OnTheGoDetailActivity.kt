/*
 * Shows a trip in progress as a map plus a bottom sheet of trip details, driven by LiveData from
 * OnTheGoDetailViewModel, which is keyed by the reserve token in the navigation args. onCreate
 * wires the back and cancel buttons, the cancel-command and timer observers, and sheet tracking,
 * then adds the map fragment and hands it to the map loader. Once the map is ready, onMapReady
 * starts the view model's lifecycle observation and subscribes to trip status and vehicle
 * location, so all map drawing happens after that point. A Completed status overlays a
 * trip-completed fragment and a Cancelled status closes the screen, while onStart and onStop flag
 * the injected foreground tracker.
 */
package app.common.onthego.view

import android.media.AudioAttributes
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.navigation.navArgs
import app.common.databinding.ActivityOnTheGoDetailBinding
import app.meep.R
import app.meep.data.sourcesImpl.firestore.exceptions.VehicleLocationNotAvailableException
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.isOnDemand
import app.meep.domain.models.tripplan.Status
import app.meep.map.google.GoogleMapFragment
import bindings.context
import bottomsheet.BottomSheetStateCallback
import bottomsheet.SheetPosition
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import by.kirich1409.viewbindingdelegate.viewBinding
import errors.toMessage
import viewutils.dp
import formatting.formatTime
import livedata.observe
import app.util2.toColor
import foreground.ForegroundTracker
import helpers.isNull
import map.BaseMapFragment
import map.MapController
import map.OnMapReadyListener
import maploading.MapLoader
import onthego.OnTheGoDetailActivityArgs
import onthego.OnTheGoDetailViewModel
import onthego.OnTheGoDetailViewModel.CancelCommand
import onthego.OnTheGoDetailViewModel.CancelTimer
import onthego.OnTheGoOnDemandDetailFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screens.ScreenViewTracker
import app.dialog4.BottomSheetContent
import tracking.EventTracker
import tracking.TrackedScreen
import tripcompleted.TripCompletedFragment
import utils.DEFAULT_VIBRATION_PATTERN
import utils.formatDuration
import utils.vibrate
import viewutils.doOnLayoutChange
import viewutils.dpToPixels
import viewutils.hide
import viewutils.show
import java.util.Date

class OnTheGoDetailActivity : AppCompatActivity(R.layout.activity_on_the_go_detail), OnMapReadyListener {

    private val binding by viewBinding(ActivityOnTheGoDetailBinding::bind)

    /**
     * Assigned in onMapReady on the first successful status and null before that, so the
     * layout-change listener skips the behavior call until then.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Last bottom padding given to the map; starting at 0 means the first non-zero layout applies
     * padding and zoom, and later layouts with the same height do nothing.
     */
    private var sheetTopOffset = 0
    /**
     * Keeps repeated GoToPickupPoint updates from adding a second pickupRoute observer.
     */
    private var pickupRouteObserved = false

    /**
     * Created in onCreate before the map loader is called, so onMapReady and its observers can use
     * it.
     */
    private lateinit var mapFragment: BaseMapFragment
    /**
     * Stays null when the transport mode is neither on demand nor taxi; once set, it marks that
     * the first-success setup was done.
     */
    private var onDemandDetail: BottomSheetContent? = null

    private val args: OnTheGoDetailActivityArgs by navArgs()

    /**
     * The token is passed as a constructor parameter so the view model works on the reserve named
     * by the navigation args.
     */
    private val viewModel: OnTheGoDetailViewModel by viewModel {
        parametersOf(args.companyZoneLegReserveToken)
    }

    private val eventTracker: EventTracker by inject()

    init {
        // Created only for its side effects on this activity
        ScreenViewTracker(this, TrackedScreen.OnTheGoDetail)
    }

    private val foregroundTracker: ForegroundTracker by inject()
    private val mapLoaderProvider: MapLoader by inject()

    override fun onMapReady(map: MapController) {
        // Keeps the map padding and the sheet peek height in line with the sheet header
        binding.bottomSheet.bottomSheet.doOnLayoutChange {
            // Example: an indicator card bottom of 120 px and an extra peek of 80 px give 200 px
            // of padding; with no on-demand detail the padding is just 120 px.
            val onDemandPeekHeight = onDemandDetail?.extraPeekHeight() ?: 0
            val bottomPadding = binding.bottomSheet.topIndicator.topIndicatorCard.bottom + onDemandPeekHeight
            // Skipping equal values avoids re-zooming the route on every layout pass that leaves
            // the height unchanged.
            if (bottomPadding != sheetTopOffset) {
                sheetTopOffset = bottomPadding
                map.setPadding(0, 0, 0, bottomPadding)
                map.routeLayer.zoomToRoute(dp(100))
                bottomSheetBehavior?.m(bottomPadding)
            }
        }
        // The subscriptions start only after the map is ready, so every handler below can draw on
        // it.
        viewModel.observeLifecycle(lifecycle)

        observe(viewModel.tripStatus) { resource ->
            binding.progressBar.visibility = if (resource is Resource.Loading) View.VISIBLE else View.GONE
            if (resource is Resource.Success) {
                val tripStatus = resource.data
                // Zone areas are cleared and redrawn on each success, so areas from an earlier
                // company zone do not remain.
                map.zoneLayer.clear()
                tripStatus.resource?.companyZone?.let { companyZone ->
                    map.zoneLayer.drawAreas(companyZone.operationAreas, companyZone.clusterColor.toColor())
                }
                // Taken while no on-demand detail has been added; once one exists, later
                // successful updates go to the vibrate branch instead.
                if (onDemandDetail.isNull()) {
                    val isOnDemandOrTaxi = tripStatus.companyZone?.transportMode?.isOnDemandOrTaxi == true
                    if (isOnDemandOrTaxi) {
                        // The button is hidden only during this setup; later updates change only
                        // whether it is enabled.
                        if (!tripStatus.status.isCancellable) {
                            binding.cancelButton.hide()
                        }
                        onDemandDetail = OnTheGoOnDemandDetailFragment.newInstance()
                        // commitNow attaches the fragment synchronously, so it is in place before
                        // the doOnLayout block below reads its heights.
                        supportFragmentManager
                            .beginTransaction()
                            .add(R.id.ondemandHost, onDemandDetail as OnTheGoOnDemandDetailFragment, null)
                            .commitNow()
                    }
                    val behavior = BottomSheetBehavior.from(binding.bottomSheet.bottomSheet)
                    behavior.l(false)
                    // Waits for the host to be laid out so the detail's extra peek height comes
                    // from measured content.
                    binding.bottomSheet.ondemandHost.doOnLayout {
                        onDemandDetail?.let { detail ->
                            val peekHeight = detail.extraPeekHeight()
                            // Uses the same card-bottom-plus-extra-peek sum as the layout-change
                            // listener.
                            behavior.m(binding.bottomSheet.topIndicator.topIndicatorCard.bottom + peekHeight)
                            behavior.n(detail.fitsToContents())
                            behavior.k(detail.expandedOffset())
                        }
                    }
                    // Stored after setup so the layout-change listener passes its padding to this
                    // same behavior.
                    bottomSheetBehavior = behavior
                } else if (tripStatus.status !in listOf(Status.Completed, Status.Cancelled)) {
                    // Each later successful update vibrates the device while the trip is neither
                    // Completed nor Cancelled.
                    vibrate(this, DEFAULT_VIBRATION_PATTERN, AudioAttributes.Builder().build())
                }

                val itinerary = tripStatus.itinerary
                if (itinerary != null) {
                    // Leg icons are drawn for every mode except TaxiOnDemand.
                    val showLegIcons = tripStatus.companyZone?.transportMode != TransportMode.TaxiOnDemand
                    mapFragment.showLayers(listOf(mapFragment.zoneLayer, mapFragment.vehicleLayer))
                    mapFragment.routeLayer.drawItinerary(itinerary, showLegIcons = showLegIcons)
                    // Only the first OtherLeg is checked; its first and last route points become
                    // the endpoint markers, so an on-demand leg with no points would make first()
                    // or last() throw.
                    val otherLeg = itinerary.legs.firstOrNull { it is ItineraryLeg.OtherLeg }
                    if (otherLeg != null && (otherLeg as ItineraryLeg.OtherLeg).isOnDemand()) {
                        mapFragment.routeLayer.drawEndpoints(
                            Place(otherLeg.from.address, otherLeg.points.first()),
                            Place(otherLeg.to.address, otherLeg.points.last())
                        )
                    }
                    mapFragment.routeLayer.zoomToRoute(100)
                } else {
                    // With no itinerary, the camera frames just pickup and dropoff, using 48 dp of
                    // padding.
                    val pickup = tripStatus.pickup
                    val dropoff = tripStatus.dropoff
                    mapFragment.showLayers(listOf(mapFragment.zoneLayer))
                    mapFragment.tripPointsLayer.setPickup(pickup)
                    mapFragment.tripPointsLayer.setDropoff(dropoff)
                    mapFragment.moveCamera(listOf(pickup, dropoff), COORDINATES_PADDING)
                }

                when (tripStatus.status) {
                    Status.GoToPickupPoint -> {
                        // Called on every GoToPickupPoint update, while the route observer below
                        // is added only once.
                        viewModel.onGoToPickupPoint(tripStatus)
                        // The pickup route observer is added only once, on the first status
                        // update that reports GoToPickupPoint.
                        if (!pickupRouteObserved) {
                            pickupRouteObserved = true
                            observe(viewModel.pickupRoute) { route ->
                                mapFragment.tripPointsLayer.drawWalkingRoute(route, tripStatus.pickup)
                            }
                        }
                    }
                    Status.Completed -> {
                        // The completion screen is added over android.R.id.content, and closing it
                        // finishes this activity.
                        val completedFragment = TripCompletedFragment.newInstance(tripStatus)
                        completedFragment.onClose = { finish() }
                        supportFragmentManager
                            .beginTransaction()
                            .add(android.R.id.content, completedFragment)
                            .commit()
                    }
                    Status.Cancelled -> finish()
                    else -> {
                    }
                }
                // The enabled state follows isCancellable on every successful update, whichever
                // branch ran above.
                binding.cancelButton.isEnabled = tripStatus.status.isCancellable
            } else if (resource is Resource.Failure) {
                // Back and outside touches cannot dismiss this dialog; the user either retries
                // with refresh or leaves the screen.
                val errorMessage = resource.error.toMessage(this)
                val dialog = MaterialDialog(this)
                dialog.title(R.string.error)
                dialog.message(text = errorMessage)
                dialog.positiveButton(R.string.retry_button) { viewModel.refresh() }
                dialog.negativeButton(R.string.cancel) { finish() }
                dialog.cancelable(false)
                dialog.cancelOnTouchOutside(false)
                dialog.show()
            }
        }

        observe(viewModel.vehicleLocation) { resource ->
            if (resource is Resource.Success) {
                // The vehicle marker moves on each success; only
                // VehicleLocationNotAvailableException clears it, so other failures leave the last
                // position shown.
                mapFragment.vehicleLayer.update(resource.data)
            } else if (resource is Resource.Failure && resource.error is VehicleLocationNotAvailableException) {
                mapFragment.vehicleLayer.clear()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.floatingActionButtonBack.setOnClickListener {
            finish()
        }

        // Cancel ride stuff
        binding.cancelButton.setOnClickListener {
            eventTracker.track(EventTracker.CancelAction.CANCEL)
            // Refundable when the current time is before the reserve's no-refund limit; if the
            // status is not loaded or there is no reserve or limit date, it defaults to true and
            // the plain confirmation text is shown.
            val refundable = (viewModel.tripStatus.value as? Resource.Success)?.data
                ?.reserve
                ?.getNoRefundCancellationLimitDate(viewModel.companyZoneLegReserveToken)
                ?.let { Date().before(it) }
                ?: true
            val message = if (refundable) {
                R.string.confirm_cancel_journey
            } else {
                R.string.confirm_cancel_not_refundable_journey_text
            }

            val dialog = MaterialDialog(this)
            dialog.title(R.string.confirm_cancel_not_refundable_journey_title)
            dialog.message(message)
            // Yes leads to viewModel.cancel(), and its progress and outcome come back through the
            // commands observer below.
            dialog.positiveButton(R.string.yes) { onCancelConfirmed() }
            // Saying no to cancelling only closes the dialog.
            dialog.negativeButton(R.string.no)
            dialog.show()
        }
        observe(viewModel.commands) { command ->
            when (command) {
                is CancelCommand.Navigate -> {
                    // The command's launcher is started from this activity with request code 201.
                    command.launcher.launch(this, 201)
                }
                is CancelCommand.Status -> {
                    // The button shows loading only while the cancel resource is Loading, so a
                    // failure or success clears it.
                    binding.cancelButton.setLoading(command.resource is Resource.Loading)
                    when (val resource = command.resource) {
                        is Resource.Failure -> {
                            val message = resource.error.message

                            MaterialDialog(this).let { dialog ->
                                dialog.title(R.string.error)
                                // A message is added only when the error has one; retry here calls
                                // viewModel.retry, whereas the status failure dialog calls
                                // refresh.
                                message?.let { dialog.message(text = it) }
                                dialog.positiveButton(R.string.retry_button) { viewModel.retry() }
                                dialog.negativeButton(R.string.cancel)
                                dialog
                            }.show()
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        observe(viewModel.timer) { timer ->
            val cardView = binding.materialCardViewCancelTimer
            // Refundable shows the limit as a formatted time, NotRefundable shows a compact
            // duration, and Expired hides the card.
            when (timer) {
                is CancelTimer.Refundable -> {
                    binding.tvCancelTimer.text = getString(
                        R.string.onthego_refundable_limit_time,
                        formatTime(timer.value, binding.context)
                    )
                    cardView.show()
                }
                is CancelTimer.NotRefundable -> {
                    binding.tvCancelTimer.text = getString(
                        R.string.ondemand_time_cancelation_disclaimer_message,
                        formatDuration(timer.value, compact = true)
                    )
                    cardView.show()
                }
                is CancelTimer.Expired -> {
                    cardView.hide()
                }
            }
        }

        // Bottom sheet
        val behavior = BottomSheetBehavior.from(binding.bottomSheet.bottomSheet)

        // Only moves to the collapsed or expanded positions are tracked; other positions are
        // ignored.
        behavior.addBottomSheetCallback(BottomSheetStateCallback { position ->
            when (position) {
                SheetPosition.COLLAPSED -> eventTracker.trackBottomSheetCollapsed()
                SheetPosition.EXPANDED -> eventTracker.trackBottomSheetExpanded()
                else -> {
                }
            }
        })

        // Map creation stuff
        mapFragment = GoogleMapFragment()
        // This commit is asynchronous; the map loader then gets the fragment and this activity as
        // the listener whose onMapReady drives all map-dependent observers.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.on_the_go_map_container, mapFragment, null)
            .commit()

        mapLoaderProvider.load(this, mapFragment, this)
    }

    override fun onStart() {
        super.onStart()
        // The foreground flag is true only between onStart and onStop.
        foregroundTracker.inForeground = true
    }

    override fun onStop() {
        super.onStop()
        foregroundTracker.inForeground = false
    }

    private fun onCancelConfirmed() {
        viewModel.cancel()
    }

    private fun onCancelDismissed() {
        finish()
    }

    companion object {
        /**
         * 48 dp is converted to pixels once and used as camera padding when framing pickup and
         * dropoff.
         */
        private val COORDINATES_PADDING = dpToPixels(48)
    }
}
