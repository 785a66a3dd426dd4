/*
 * Maps each promotion status to a localized label and a Tag style; both when blocks are
 * exhaustive, so a new status fails to compile until it is mapped in each.
 */
package promotions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.button.Tag
import app.meep.R
import app.meep.domain.models.promotions.PromotionStatus

// A promotion status's tag (written from its caller, app.laas.ui.PromotionHeader): its label and its colour.

@Composable
fun PromotionStatus.label(): String = stringResource(
    when (this) {
        PromotionStatus.FUTURE -> R.string.promotion_status_future
        PromotionStatus.ACTIVE -> R.string.promotion_status_active
        PromotionStatus.EXPIRED -> R.string.promotion_status_expired
    }
)

/**
 * Not composable, unlike label, so it can also run outside composition.
 */
fun PromotionStatus.color(): Tag = when (this) {
    PromotionStatus.FUTURE -> Tag.Default
    PromotionStatus.ACTIVE -> Tag.Success
    PromotionStatus.EXPIRED -> Tag.Error
}
