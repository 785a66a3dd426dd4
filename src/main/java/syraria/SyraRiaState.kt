/*
 * Holds the screen state for one resource: the promotion and estimation, their loading flags, and
 * whether to show the promotion dialog.
 */
package syraria

import app.meep.domain.models.Estimation
import app.meep.domain.models.promotions.Promotion

data class SyraRiaState(
    val isLoadingPromotion: Boolean = true,
    val isLoadingEstimation: Boolean = true,
    val promotion: Promotion? = null,
    val estimation: Estimation? = null,
    val needToShowPromotionDialog: Boolean = false
)
