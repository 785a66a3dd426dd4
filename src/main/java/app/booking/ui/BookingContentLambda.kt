/*
 * Wraps SearchHeader for the booking screen's initial search route. It passes the screen config
 * and the state straight through, and forwards each callback under a different parameter name.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import app.booking.SheetModifierProvider

@Composable
internal fun BookingContentLambda(
    screenConfig: SheetModifierProvider,
    state: SearchRoute.InitRoute,
    onSubmit: InvokeWithStateLambda,
    onModifyFeedback: DismissAction,
    onSelect: ConfirmAction,
    onEdit: ClearSelectionAction,
    onEvent: EmitEvent,
    onCancel: EnumEventHandler,
    onTextChange: DispatchNoArgEvent,
    onScreenChange: DestinationAddressLambda,
    onSkip: DispatchFaEventLambda,
    onSearch: DateTimeSelectedAction,
    onReserve: PlaceSelection,
) {
    // Callbacks are matched by argument, not by name. For example, onCancel goes to onConfirm and
    // onTextChange goes to onCancel, so changing an argument here changes which header action
    // calls that callback.
    SearchHeader(
        uiConfig = screenConfig,
        state = state,
        onEvent = onSubmit,
        onModifyFeedback = onModifyFeedback,
        onSuggestionSelect = onSelect,
        onInputPrint = onEdit,
        onSuggestionsBlank = onEvent,
        onConfirm = onCancel,
        onCancel = onTextChange,
        onDismiss = onScreenChange,
        onScreenSelected = onSkip,
        onInputClick = onSearch,
        onDateTimeSelected = onReserve,
    )
}
