/*
 * Replaces any current state with an error state that carries the error given at construction.
 */
package promotions

import app.meep.domain.common.state.Error

internal class ShowErrorUpdate(private val error: Error) : (PromotionsState) -> PromotionsState {
    override fun invoke(it: PromotionsState): PromotionsState {
        return PromotionsState.ErrorState(error)
    }
}
