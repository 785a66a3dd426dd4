/*
 * Reducer that marks the Talvoria option available and copies all other fields.
 */
package app.meep.map

internal data object PaymentMethodsLoadedReducer : (RealtimeState) -> RealtimeState {
    override fun invoke(state: RealtimeState) =
        state.copy(
            hasTalvoriaOption = true,
        )
}
