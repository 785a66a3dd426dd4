/*
 * Supplies the page content for the tab pager. Page index 0 shows AvailablePacksScreen wired to
 * the product click action. Index 1 shows EmptyPacksPlaceholder with the snackbar state. Any other
 * index emits an empty group.
 */
package app.meep.zonecard

import androidx.compose.runtime.Composer
import app.snackbar.SnackbarsHostState
import zonecardscreen.ProductSelectedAction

class TabRowPagerContentLambda(
    private val onClick: ProductSelectedAction,
    private val snackbarState: SnackbarsHostState
) : (J.Q_2, Int, Composer, Int) -> Unit {
    override fun invoke(
        pagerScope: J.Q_2,
        currentTab: Int,
        composer: Composer,
        changed: Int
    ) {
        val availableStatus = ZoneCardProductStatus.AVAILABLE
        if (currentTab == 0) {
            // Each branch opens its own replace group with a distinct key, so switching pages
            // discards the previous page's slots instead of trying to reuse them.
            composer.startReplaceGroup(564490174)
            AvailablePacksScreen(onClick, composer, 0)
            composer.endReplaceGroup()
        } else if (currentTab == 1) {
            composer.startReplaceGroup(564631224)
            EmptyPacksPlaceholder(snackbarState, composer, 8)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(564717187)
            composer.endReplaceGroup()
        }
    }
}
