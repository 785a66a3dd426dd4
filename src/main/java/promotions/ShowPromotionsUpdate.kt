/*
 * Replaces any current state with one showing the promotion list supplied at construction.
 */
package promotions

import app.meep.domain.models.promotions.Promotion

internal class ShowPromotionsUpdate(private val promotions: List<Promotion>) : (PromotionsState) -> PromotionsState {
    override fun invoke(it: PromotionsState): PromotionsState {
        return PromotionsState.ShowPromotionsState(promotions)
    }
}
