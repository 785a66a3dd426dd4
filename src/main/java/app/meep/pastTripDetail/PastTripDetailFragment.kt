/*
 * Shows a past reservation passed in as a navigation argument. The map gets the origin and an
 * optional destination, and the origin and destination texts fall back to formatted coordinates
 * when no address is given. Exactly one reserve leg shows an operator card; any other count shows
 * a list of legs. The leg list and the trip duration both come from the first itinerary of the
 * trip plan. All view work happens in onViewCreated, once the binding is available.
 */
package app.meep.pastTripDetail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.meep.R
import app.meep.common.models.ImageUI
import app.meep.common.models.setImage
import app.meep.customviews.journeys.JourneyType
import app.meep.customviews.search.results.toSearchResult
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.coordinate.Coordinate
import app.meep.pastTripDetail.databinding.PastTripDetailFragmentBinding
import address.AddressFormatter
import base.BaseFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import androidx.compose.material.icons.Icons
import core.Screen
import viewutils.gone
import by.kirich1409.viewbindingdelegate.viewBinding
import formatters.DurationFormatter
import labels.getLabelRes
import navigation.ToolbarNavigationListener
import operators.LogoResolver
import operators.OperatorImageResolver
import org.koin.android.ext.android.inject
import pasttrip.MapReadyCallback
import pasttrip.PastTripDetailFragmentArgs
import trips.TripService
import utils.dateToday
import utils.thisToRelativeTimestring
import utils.trackScreen

class PastTripDetailFragment :
    BaseFragment(R.layout.past_trip_detail_fragment) {

    private val binding: PastTripDetailFragmentBinding by viewBinding(PastTripDetailFragmentBinding::bind)
    private val args: PastTripDetailFragmentArgs by navArgs()
    val tripService: TripService by inject()
    private val logoResolver: LogoResolver by inject()
    private val addressFormatter: AddressFormatter by inject()
    private val operatorImageResolver: OperatorImageResolver by inject()
    private val iconResolver: Icons by inject()

    init {
        // Runs in the constructor, so the screen is tracked once per fragment instance, not each
        // time its view is recreated.
        trackScreen(Screen.PastTripDetail)
    }

    private val fromCoordinate: Coordinate by lazy { args.reserve.from.coordinate }
    /**
     * Null when the reserve has no destination; this hides the destination text and gives the map
     * no destination point.
     */
    private val toCoordinate: Coordinate? by lazy { args.reserve.to?.coordinate }
    /**
     * Computed once, on first access. It is null when there is no trip plan or no itinerary, and
     * it is only read in the multi-leg branch.
     */
    private val itineraryLegs by lazy {
        args.reserve.tripPlanResult
            ?.itineraries?.firstOrNull()?.let {
                it.toSearchResult(logoResolver).legs
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val state = args.reserve

        with(binding) {
            floatingActionButtonBack.setOnClickListener(
                ToolbarNavigationListener(this@PastTripDetailFragment)
            )

            val mapFragment =
                childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment

            mapFragment.getMapAsync(
                MapReadyCallback(
                    this@PastTripDetailFragment,
                    LatLng(fromCoordinate.lat, fromCoordinate.lon),
                    toCoordinate?.let {
                        LatLng(
                            it.lat,
                            it.lon
                        )
                    }
                )
            )

            // A null or blank address, such as "", falls back to formatting the origin coordinate.
            textViewOrigin.text = when {
                !state.from.address.isNullOrBlank() -> {
                    state.from.address
                }
                else -> {
                    addressFormatter.format(fromCoordinate)
                }
            }

            when {
                // Three cases: use the address if present, otherwise format the coordinate,
                // otherwise hide the view when both are missing.
                state.to?.address.isNullOrBlank().not() -> {
                    textViewDestination.text = state.to?.address
                }
                state.to?.address.isNullOrBlank() && toCoordinate != null -> {
                    // The !! holds because this branch checked toCoordinate != null; a delegated
                    // property cannot be smart-cast.
                    textViewDestination.text = addressFormatter.format(toCoordinate!!)
                }
                state.to?.address.isNullOrBlank() && toCoordinate == null -> {
                    textViewDestination.gone()
                }
            }

            // A single reserve leg shows the operator card, otherwise the list of legs
            val isSingleLeg = state.reserveLegs.size == 1
            // An empty reserveLegs list counts as not single, so it shows the list, which gets no
            // data when itineraryLegs is null.
            linearLayoutBusStops.isVisible = !isSingleLeg
            constraintLayoutOperator.isVisible = isSingleLeg

            if (!isSingleLeg) {
                itineraryLegs?.let { searchResultLegsView.setData(it) }
            } else {
                val transportMode = state.mostRelevantTransportMode()

                // Only the first company zone is passed to the resolver.
                val companyZone = state.elvaNix.firstOrNull()

                // Returns a pair: a nullable string and an image, which may be replaced below.
                val pairImageUrlOrUI =
                    operatorImageResolver(transportMode, companyZone)
                val imageUrl: String? = pairImageUrlOrUI.first
                var image = pairImageUrlOrUI.second

                // Order decides the type: a single leg whose mode can have a ticket becomes
                // QR_TICKET, even if the overall transport mode is null.
                val type = when {
                    state.reserveLegs.size == 1 &&
                        state.reserveLegs.first().transportMode.canHaveTicket -> JourneyType.QR_TICKET
                    transportMode == null -> JourneyType.MULTIMODAL
                    transportMode.isTransit() -> JourneyType.TRANSIT_TRIP
                    else -> JourneyType.OTHER
                }

                val expandableConstraintLayoutText = when (type) {
                    // transportMode is non-null here, because a null mode produced MULTIMODAL
                    // above.
                    JourneyType.TRANSIT_TRIP -> root.context.getString(
                        getLabelRes(transportMode)
                    )
                    else -> {
                        imageUrl ?: ""
                    }
                }

                when {
                    // These override the resolver's image, and QR_TICKET wins over Car or Walk.
                    // Any other mode keeps the resolver's image.
                    type == JourneyType.QR_TICKET -> image = ImageUI.Drawable(R.drawable.ic_trip_ticket)
                    transportMode == TransportMode.Car -> image = ImageUI.Drawable(R.drawable.ic_trip_car)
                    transportMode == TransportMode.Walk -> image = ImageUI.Drawable(R.drawable.ic_trip_walk)
                }

                // When the first value of the pair is null, the operator name keeps its layout
                // text.
                if (imageUrl != null) {
                    textViewOperatorName.text = expandableConstraintLayoutText
                }
                image?.let {
                    imageViewOperator.setImage(it)
                }
            }

            run {
                // Evaluates to the formatted duration, or to null when there is no plan, itinerary
                // or duration. Null hides the clock icon, the time and the separator together.
                val duration =
                    state.tripPlanResult?.itineraries?.firstOrNull()?.duration
                duration?.let { DurationFormatter.format(duration) }
            }?.also {
                textViewTime.text = it
            } ?: listOf<View>(
                imageViewClock,
                textViewTime,
                separatorTime
            ).forEach { it.gone() }

            textViewDate.text = state.date.dateToday()

            textViewHour.text = state.date.thisToRelativeTimestring()

            textViewPrice.setFare(state.fare)

            // The same status text goes to both the operator card and the leg list, so it is
            // correct whichever one is visible.
            val text = getString(
                if (state.fullyCancelled) {
                    R.string.trip_cancelled
                } else R.string.trip_finished
            )

            textViewTripStatusOperator.text = text

            textViewTripStatusBusStops.text = text
        }
    }
}
