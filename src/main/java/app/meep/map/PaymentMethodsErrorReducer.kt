/*
 * Reducer that marks the Talvoria option unavailable and copies all other fields.
 */
package app.meep.map

internal data object PaymentMethodsErrorReducer : (RealtimeState) -> RealtimeState {
    override fun invoke(state: RealtimeState) =
        state.copy(
            hasTalvoriaOption = false,
        )
}
