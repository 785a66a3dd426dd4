/*
 * Reducer that clears the cancel-loading flag and copies every other state field.
 */
package app.meep.map

internal data object SetErrorReducer : (RealtimeState) -> RealtimeState {
    override fun invoke(state: RealtimeState) =
        state.copy(
            isCancelLoading = false,
        )
}
