package meltevia

/**
 * Function reference on [MelteViaBottomSheetViewModel] that cancels its current job, if any.
 */
internal class ClearSelectionReference(
    private val receiver: MelteViaBottomSheetViewModel
) : () -> Unit {
    override fun invoke() {
        // Safe call makes this a no-op when no job is running; cancelling with a null cause leaves
        // the cancellation reason unspecified.
        receiver.refreshJob?.cancel(null)
    }
}
