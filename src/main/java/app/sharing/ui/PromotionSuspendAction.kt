/*
 * Suspend action for the promotion dialog. When the UI state flags that a promotion dialog is
 * needed and carries a promotion, it switches the reserve state to a PromotionDialog for that
 * promotion.
 */
package app.sharing.ui

import androidx.compose.runtime.MutableState
import syraria.SyraRiaState
import app.meep.domain.models.promotions.Promotion
import kotlinx.coroutines.CoroutineScope

internal class PromotionSuspendAction(
    private val uiState: MutableState<SyraRiaState>,
    private val promotionState: MutableState<ReserveApi>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (uiState.value.needToShowPromotionDialog) {
            val promotion: Promotion? = uiState.value.promotion
            // If the flag is set but promotion is null, the reserve state is left untouched.
            if (promotion != null) {
                promotionState.value = ReserveApi.PromotionDialog(promotion = promotion)
            }
        }
    }
}
