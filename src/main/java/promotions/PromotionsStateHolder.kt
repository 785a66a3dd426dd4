package promotions

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.promotions.Promotion
import promotions3.MarkPromotionSeenUseCase
import promotions3.PromotionByIdFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import viewmodel.BaseViewModel

internal class PromotionsStateHolder(
    promotionId: String,
    markPromotionSeen: MarkPromotionSeenUseCase
) : BaseViewModel<Resource<Error, Promotion>, Unit>(Resource.Loading) {
    /**
     * Sharing starts eagerly, so collection and marking begin when the holder is created, not when
     * the screen subscribes.
     */
    override val state: StateFlow<Resource<Error, Promotion>> = PromotionByIdFlow(
        flow = markPromotionSeen.repository.promotionsFlow(),
        promotionId = promotionId
    ).stateIn(this.viewModelScope, SharingStarted.Eagerly, Resource.Loading)
}
