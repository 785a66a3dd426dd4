/*
 * Reducer that marks the state loading and leaves stop times untouched.
 */
package meltevia

internal val LoadingStateReducer: (MelteViaBottomSheetState) -> MelteViaBottomSheetState = { it.copy(isLoading = true) }
