/*
 * Stores finished card values and passes them by position to PromotionCard when invoked. Unlike
 * ParkingHeaderLambda, it does no price formatting or label selection, so callers must supply the
 * strings and the color and label pair themselves.
 */
package parking3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.meep.domain.models.image.Icon
import app.meep.domain.models.promotions.Promotion

class ParkingSummaryLambda(
    private val modifier: Modifier,
    private val name: String,
    private val hourlyPrice: String?,
    private val dailyPrice: String?,
    private val icons: List<Icon>,
    private val pair: Pair<Color, String>?,
    private val promotion: Promotion?
) {
    @Composable
    operator fun invoke() {
        PromotionCard(modifier, name, hourlyPrice, dailyPrice, icons, pair, promotion)
    }
}
