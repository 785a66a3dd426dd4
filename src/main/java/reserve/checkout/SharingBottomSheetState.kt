/*
 * Immutable snapshot of the sharing sheet: the booking loading flag, the login status and the
 * current button state.
 */
package reserve.checkout

data class SharingBottomSheetState(
    val isBookingLoading: Boolean,
    val isLogged: Boolean,
    val buttonState: ButtonState,
)
