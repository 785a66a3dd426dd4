package promotiondetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.promotions.Promotion
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import promotions3.PromotionByIdFlow
import promotions3.UnseenPromotionsFetcher

/**
 * A promotion's detail (written from its caller, app.laas.ui.PromotionEntry): the zone's promotion with that id, or
 * NotFound; loading until the promotions come.
 */
class PromotionDetailViewModel(promotionId: String, fetcher: UnseenPromotionsFetcher) : ViewModel() {
    val state: StateFlow<Resource<Error, Promotion>> = PromotionByIdFlow(
        flow { emit((fetcher.fetch() as? Resource.Success)?.data.orEmpty()) },
        promotionId,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, Resource.Loading)
}
