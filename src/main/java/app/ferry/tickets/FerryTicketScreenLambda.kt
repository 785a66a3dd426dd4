/*
 * Composable screen entry that captures the booking inputs (passengers, BookInfoState, stops,
 * trips and list state) together with the handlers for loading, tracking, passenger changes, stop
 * changes, date, token, payment and visibility. It forwards each one unchanged to TripPlanContent.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable
import app.meep.domain.models.Passenger
import app.meep.domain.models.Price
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.travelCard.PreReserveToken
import app.meep.domain.models.resource.StopResource
import app.meep.domain.models.tripplan.TripInfo
import app.state.ListState
import app.ui.bookinfo.BookInfoState

/**
 * Typed handlers are this package's classes: StartLoadingAction submits the reservation and
 * ItemSelectionHandler sends tracker events. PassengersChangedHandler, StopSelectedHandler and
 * DateChangedHandler update the shared booking state and may rerun the search. All fields are
 * fixed vals, so a changed state or list reaches TripPlanContent only through a new instance.
 */
internal class FerryTicketScreenLambda(
    private val passengers: List<Passenger>,
    private val state: BookInfoState,
    private val stops: List<StopResource>,
    private val trips: List<TripInfo>,
    private val dataSource: ListState,
    private val onLoadingAction: StartLoadingAction,
    private val onStateAction: ItemSelectionHandler,
    private val onPassengersChanged: PassengersChangedHandler,
    private val onStopsChanged: StopSelectedHandler,
    private val onStopSelected: (StopResource) -> Unit,
    private val onDateChanged: DateChangedHandler,
    private val onTokenSelected: (id: String, token: PreReserveToken?, price: Price) -> Unit,
    private val onPaymentSelected: (tokenId: PaymentMethodToken) -> Unit,
    private val onVisibilityChanged: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is adapted here; any wrapping or filtering of a handler must happen before this
        // lambda is constructed.
        TripPlanContent(
            passengers = this@FerryTicketScreenLambda.passengers,
            state = this@FerryTicketScreenLambda.state,
            stops = this@FerryTicketScreenLambda.stops,
            trips = this@FerryTicketScreenLambda.trips,
            dataSource = this@FerryTicketScreenLambda.dataSource,
            onLoadingAction = this@FerryTicketScreenLambda.onLoadingAction,
            onStateAction = this@FerryTicketScreenLambda.onStateAction,
            onPassengersChanged = this@FerryTicketScreenLambda.onPassengersChanged,
            onStopsChanged = this@FerryTicketScreenLambda.onStopsChanged,
            onStopSelected = this@FerryTicketScreenLambda.onStopSelected,
            onDateChanged = this@FerryTicketScreenLambda.onDateChanged,
            onTokenSelected = this@FerryTicketScreenLambda.onTokenSelected,
            onPaymentSelected = this@FerryTicketScreenLambda.onPaymentSelected,
            onVisibilityChanged = this@FerryTicketScreenLambda.onVisibilityChanged
        )
    }
}
