/*
 * Ignores the current state and always yields the loading state.
 */
package promotions

internal object SetLoadingState : (PromotionsState) -> PromotionsState {
    override fun invoke(it: PromotionsState): PromotionsState {
        return PromotionsState.LoadingState
    }
}
