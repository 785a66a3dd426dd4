package app.booking

/**
 * The round button that sits on a bottom sheet's top edge: hidden, or a toggle (e.g. favourite) with its action.
 */
sealed class BottomSheetActionState {

    data object HiddenButtonState : BottomSheetActionState()

    /** [state]: the action is running (the button shows progress); [toggleState]: the toggle is on. */
    data class ToggleButtonState(
        val onClick: suspend () -> Unit,
        val state: Boolean,
        val toggleState: Boolean,
    ) : BottomSheetActionState()
}
