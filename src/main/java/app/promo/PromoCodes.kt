package app.promo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.Surface
import app.meep.domain.models.packs.PromotionPacks

/**
 * The date argument is passed on as the detail parameter, showPromotions as hasError, and onClickInfo
 * becomes onClick, so argument names differ from the callee's.
 */
@Composable
fun showPromoDialog(
    qrPainter: Painter,
    title: String,
    date: String,
    promos: List<PromotionPacks>,
    onClickInfo: () -> Unit,
    codes: List<PromotionEntry>,
    showPromotions: Boolean,
    showSnackbarSuceessCopy: () -> Unit
) {
    // LocalContext is read here, in composition, because PromotionContent takes the context as a
    // plain parameter.
    val context = LocalContext.current
    Surface {
        Column {
            with(PromotionContent(
                theme = qrPainter,
                title = title,
                detail = date,
                packs = promos,
                codes = codes,
                hasError = showPromotions,
                context = context,
                onCopy = showSnackbarSuceessCopy,
                onClick = onClickInfo
            )) { Render() }
        }
    }
}
