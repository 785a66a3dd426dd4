/*
 * Suspending wrapper that forwards to the toggle state's onClick and returns its result.
 */
package app.booking

class SheetLaunchSuspend(
    private val owner: BottomSheetActionState.ToggleButtonState
) {
    suspend operator fun invoke() = owner.onClick()
}
