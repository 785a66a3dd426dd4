/*
 * Reducer that raises the cancel-loading flag and copies every other state field.
 */
package app.meep.map

internal data object SetLoadingReducer : (RealtimeState) -> RealtimeState {
    override fun invoke(state: RealtimeState) =
        state.copy(
            isCancelLoading = true,
        )
}
