/*
 * Sheet body that builds the tab pager with two tabs, AVAILABLE and YOUR. It chooses the starting
 * tab from selectedTab and supplies page content through a remembered TabRowPagerContentLambda
 * built from the captured click action and snackbar state. The snackbar state passed as the
 * lambda's argument is not used for the pages; the captured one is. Padding values are read from
 * LocalSpacing.
 */
package app.meep.zonecard

import androidx.compose.runtime.Composer
import app.snackbar.SnackbarsHostState
import tabs.TabRowPager
import app.theme.LocalSpacing
import zonecardscreen.ProductSelectedAction

class ZoneCardTabsLambda(
    private val selectedTab: String,
    private val onClick: ProductSelectedAction,
    private val snackbarState: SnackbarsHostState
) : (
    SnackbarsHostState,
    Composer,
    Int
) -> Unit {
    override fun invoke(
        it: SnackbarsHostState,
        composer: Composer,
        changed: Int
    ) {
        // Masking with 0x51 keeps bits 0, 4 and 6. Only the value 16, with bit 4 set alone, lets
        // the call skip, and only when the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tabs = listOf(ZoneCardProductStatus.AVAILABLE, ZoneCardProductStatus.YOUR)
            val spacingLocal = LocalSpacing
            val verticalPadding = composer.consume(spacingLocal).large
            // Only the exact string "YOUR" starts on the YOUR tab. Any other tag, such as "your"
            // in lowercase, starts on AVAILABLE.
            TabRowPager(
                null,
                composer.consume(spacingLocal).extraExtraLarge,
                verticalPadding,
                0L,
                tabs,
                if (selectedTab == "YOUR") ZoneCardProductStatus.YOUR else ZoneCardProductStatus.AVAILABLE,
                null,
                null,
                null,
                i0.c_2.c(1638443772, composer, TabRowPagerContentLambda(onClick, snackbarState)),
                composer,
                805330944,
                457
            )
        }
    }
}
