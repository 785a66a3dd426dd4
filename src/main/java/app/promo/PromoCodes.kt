package app.promo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.Surface

/**
 * The date argument is passed on as the code parameter, and onClickInfo becomes onShowPromotions,
 * so argument names differ from the callee's.
 */
@Composable
fun showPromoDialog(
    qrPainter: Painter?,
    title: String,
    date: String,
    promos: List<String>,
    onClickInfo: () -> Unit,
    codes: List<PromotionEntry>,
    showPromotions: Boolean,
    showSnackbarSuceessCopy: () -> Unit
) {
    // LocalContext is read here, in composition, because PromotionContent takes the context as a
    // plain parameter.
    val context = LocalContext.current
    Surface {
        PromotionContent(
            showPromotions = showPromotions,
            qrPainter = qrPainter,
            title = title,
            onShowPromotions = onClickInfo,
            code = date,
            promoCodes = promos,
            promotionsList = codes,
            context = context,
            showSnackbarSuceessCopy = showSnackbarSuceessCopy
        )
    }
}
