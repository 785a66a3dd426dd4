/*
 * Clears the state's resource and marks the state as first loading again.
 */
package selvoro

internal object ProgressReducer : (TransitStopBottomSheetState) -> TransitStopBottomSheetState {
    override fun invoke(s: TransitStopBottomSheetState) =
        s.copy(resource = null, isFirstLoading = true)
}
