package promotions3

import app.meep.domain.models.promotions.Promotion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The promotions the user has not seen yet, as the last successful fetch found them.
 */
class UnseenPromotionsCache {
    private val _promotions = MutableStateFlow<List<Promotion>>(emptyList())
    val promotions: StateFlow<List<Promotion>> = _promotions.asStateFlow()

    fun setUnseenPromotions(promotions: List<Promotion>) {
        _promotions.value = promotions
    }
}
