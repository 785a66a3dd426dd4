/*
 * Publishes the state of a single promotion, starting as Loading. It then emits each value of a
 * PromotionByIdFlow built from the id and the repository's promotion stream.
 */
package promotions

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.promotions.Promotion
import promotions3.MarkPromotionSeenUseCase
import promotions3.PromotionByIdFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import viewmodel.BaseViewModel

internal class PromotionsStateHolder(
    promotionId: String,
    markPromotionSeen: MarkPromotionSeenUseCase
) : BaseViewModel<Resource<Error, Promotion>, Unit>(Resource.Loading) {
    init {
        PromotionByIdFlow(
            promotions = markPromotionSeen.repository.promotionsFlow(),
            promotionId = promotionId
        ).onEach { emitState(it) }.launchIn(this.viewModelScope)
    }
}
