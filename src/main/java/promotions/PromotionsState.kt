/*
 * Defines the promotions screen's states: a loading singleton and data classes that carry either
 * the promotion list or an error. Each state has a short custom string form.
 */
package promotions

import app.meep.domain.common.state.Error
import app.meep.domain.models.promotions.Promotion

sealed interface PromotionsState {
    object LoadingState : PromotionsState {
        override fun toString(): String = "Loading"

        override fun hashCode(): Int = 1612797588
    }
    data class ShowPromotionsState(
        val promotions: List<Promotion>
    ) : PromotionsState {
        override fun toString(): String = "ShowPromotions(promotions=$promotions)"
    }
    data class ErrorState(
        val error: Error
    ) : PromotionsState {
        override fun toString(): String = "Error(error=$error)"
    }
}
