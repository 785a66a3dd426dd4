/*
 * Reducer that empties stop times and clears loading after a failed fetch.
 */
package meltevia

internal val ClearStopTimesReducer: (MelteViaBottomSheetState) -> MelteViaBottomSheetState = { it.copy(stopTimes = emptyList(), isLoading = false) }
