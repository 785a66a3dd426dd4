/*
 * Composable that passes the list state, sheet visibility, items and click callback to
 * modalFilterSheet unchanged, with onClick passed as clickListener.
 */
package app.campaign.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.meep.domain.models.MeepResource

@Composable
fun ResourceListContentWrapper(
    lazyListState: LazyListState,
    showModalSheet: Boolean,
    items: List<MeepResource.Item>,
    onClick: (MeepResource.Item) -> Unit,
) {
    modalFilterSheet(
        listState = lazyListState,
        showModalSheet = showModalSheet,
        items = items,
        clickListener = onClick,
    )
}
