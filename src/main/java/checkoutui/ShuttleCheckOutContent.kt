/*
 * Draws the shuttle checkout screen as a composable that takes the snackbar host state. A back
 * press is handed to DismissClickHandler. A column then stacks a weighted, scrolling list above a
 * contact section, so the contact section stays below the list. The list holds one row per
 * passenger, then a price breakdown. The contact section reads the countdown fields from
 * shuttleState while composing, and both of its callbacks send tracking events.
 */
package checkoutui

import app.theme.LocalAppSpacing
import app.tracking.events.CheckoutPaymentEditEvent
import app.tracking.events.CheckoutPrimaryClickEvent
import app.tracking.events.Tracker
import app.booking.ui.DispatchAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.activity.compose.BackHandler
import app.snackbar.SnackbarsHostState
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import app.shuttle.form.DataModifiedRef
import app.shuttle.form.SubmitLambda

class ShuttleCheckOutContent(
    private val tracker: Tracker,
    private val action: DispatchAction,
    private val bookingState: BookingUiState,
    private val isActive: Boolean,
    private val dataModified: DataModifiedRef,
    private val shuttleState: MutableState<ShuttleCheckOutState>,
    private val submit: SubmitLambda,
) : @Composable (SnackbarsHostState) -> Unit {

    @Composable
    override fun invoke(snackbarsHostState: SnackbarsHostState) {
        // A back press goes to the dismiss handler.
        BackHandler(onBack = DismissClickHandler(tracker, action))
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Small spacing pads the list's sides and medium spacing pads its top and bottom,
            // following PaddingValues(start, top, end, bottom).
            val sh = LocalAppSpacing.current.s
            val g1 = LocalAppSpacing.current.m
            // Weight 1 gives the list whatever height ContactSection leaves, so the list scrolls
            // and the contact section stays visible.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(sh, g1, sh, g1),
            ) {
                // One item is made for each passenger, and both factories receive the same
                // passengers list that sets the count.
                items(
                    count = bookingState.passengers.size,
                    key = null,
                    contentType = PassengerKeyFactory(NoKeyFactory, bookingState.passengers),
                    itemContent = PassengerItemContent(bookingState.passengers, bookingState),
                )
                // The price breakdown is a single item that comes after the last passenger row.
                item(content = PriceBreakdownItem(bookingState))
            }

            // The composition reads shuttleState.value here, so this section recomposes whenever
            // the countdown writes new state.
            ContactSection(
                bookingState = bookingState,
                isCountDownTimerLoading = shuttleState.value.isCountDownTimerLoading,
                isActive = isActive,
                uiState = bookingState,
                isReserveExpired = shuttleState.value.isReserveExpired,
                reserveHoldRemainingTime = shuttleState.value.reserveHoldRemainingTime,
                shuttleCzId = shuttleState.value.shuttleCzId,
                onPaymentEdit = { tracker.trackEvent(CheckoutPaymentEditEvent.SHUTTLE_CHECKOUT_PAYMENT_EDIT) },
                dataModified = dataModified,
                onSubmit = { formData ->
                    tracker.trackEvent(CheckoutPrimaryClickEvent)
                    submit(formData)
                },
            )
        }
    }
}
