/*
 * Composable sheet body, written as a ColumnScope extension so that its children stack in the
 * caller's column. It shows a title, origin and destination buttons labelled from the route state,
 * and a departure date-time picker. Each address button hands the route state to a small callable
 * that reports the address text to edit. The picker gets the stored callbacks as they are, except
 * the date-time callback, which is wrapped first. Callers must invoke it inside a ColumnScope.
 */
package app.booking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.datetimepicker.DepartureDateTimePicker
import app.meep.R
import app.meep.domain.models.isCurrentLocation
import app.tickets.purchase.TokenOrDatePickerLambda
import app.ui.ButtonText

internal class SheetContentLambda(
    private val state: SearchRoute.InitRoute,
    private val onDismiss: DispatchNoArgEvent,
    private val onFaEvent: DispatchFaEventLambda,
    private val onRouteSelected: RouteSelectedAction,
    private val onEmitEvent: EmitEvent,
    private val onClearSelection: ClearSelectionAction,
    private val onConfirm: ConfirmAction,
    private val onDateTimeSelected: DateTimeSelectedAction,
    private val onEnumEvent: EnumEventHandler,
    private val onOriginAddressChanged: OriginAddressChangedAction,
    private val onDestinationAddressChanged: DestinationAddressLambda,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        ButtonText(stringResource(R.string.chooseDateTitle), Modifier.fillMaxWidth())

        // The title is null when origin2 is missing, and defaultTitle carries the plain label. For
        // example, an origin at the user's location reads as the from label, a colon, then the
        // current-location text. Otherwise the place's address follows the colon.
        SectionButton(
            modifier = Modifier.fillMaxWidth(),
            title = state.origin2?.let {
                "${stringResource(R.string.from)}: ${
                    if (it.isCurrentLocation()) stringResource(R.string.yourCurrentLocation) else it.address
                }"
            },
            defaultTitle = stringResource(R.string.from),
            onClick = OriginAddressLambda(onOriginAddressChanged, state),
        )
        SectionButton(
            modifier = Modifier.fillMaxWidth(),
            title = state.destination2?.let {
                "${stringResource(R.string.to)}: ${
                    if (it.isCurrentLocation()) stringResource(R.string.yourCurrentLocation) else it.address
                }"
            },
            defaultTitle = stringResource(R.string.to),
            onClick = AddressTextLambda(onDestinationAddressChanged, state),
        )

        DepartureDateTimePicker(
            departureDateTime = state.departureDateTime,
            onDismiss = onDismiss,
            onFaEvent = onFaEvent,
            onRouteSelected = onRouteSelected,
            onEmitEvent = onEmitEvent,
            onClearSelection = onClearSelection,
            onConfirm = onConfirm,
            onDateTimeSelected = remember(onDateTimeSelected) { TokenOrDatePickerLambda(onDateTimeSelected, 1) },
            onEnumEvent = onEnumEvent,
        )
    }
}
