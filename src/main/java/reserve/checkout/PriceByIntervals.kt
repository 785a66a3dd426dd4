package reserve.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.fares.PriceByInterval
import app.dialog4.menuSheetContent
import app.search.flow.PriceByIntervalsCloseReference

/**
 * Shows the price-by-interval list for a company zone in a menu sheet. A null zone name shows as an
 * empty one in the content.
 */
@Composable
fun showPriceByIntervals(
    companyZoneName: String?,
    priceByIntervals: List<PriceByInterval>,
    onClose: PriceByIntervalsCloseReference
) {
    // The context is read here, in composition, because the sheet's content lambda receives it as
    // a plain argument.
    val context = LocalContext.current
    menuSheetContent(
        title = stringResource(R.string.sharing_full_blocked), onFirstAction = onClose
    ) { showPriceByIntervals(companyZoneName.orEmpty(), priceByIntervals, context) }
}
