/*
 * Fills a lazy list with one header row per transport mode, followed by that mode's routes, in the
 * map's iteration order. Within each group, routes are deduplicated by the label that
 * FavouriteLabelFormatter.instance gives them, keeping the first one seen. Any dropped routes are
 * logged. The same label then becomes the row key.
 */
package app.ui.zonelist

import androidx.compose.foundation.lazy.LazyListScope
import app.favourites.model.FavouritableRouteUI
import app.logging.AppLogger
import app.meep.domain.models.companyZone.TransportMode
import app.util.CollectionUtils2

class TransportModeListBuilder(
    val groups: Map<TransportMode, List<FavouritableRouteUI>>,
    val onItemClick: (FavouritableRouteUI) -> Unit,
    val onItemLongClick: (FavouritableRouteUI) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        (groups.entries).forEach {
            val mode = it.key
            val items = it.value
            // The header row is added before the group's routes, so it appears even when the
            // group's list is empty.
            lazyColumn.item {
                TransportModeItem(mode)
            }

            //distinct
            val distinctBy = HashSet<Any?>()
            val distinct = ArrayList<FavouritableRouteUI>()
            items.forEach {
                val label = FavouriteLabelFormatter.instance(it)
                // HashSet.add returns false for a label already present, so labels A, B, A keep
                // the first A and B and drop the second A.
                if (distinctBy.add(label)) {
                    distinct.add(it)
                }
            }
            // Sizes differ only when something was dropped, so the log line is written only when
            // duplicates exist.
            if(distinct.size != items.size){
                // The result of CollectionUtils2.subtract on the original items and the kept set
                // is what gets logged at info level.
                val duplicatedItems = CollectionUtils2.subtract(items, CollectionUtils2.toSet(distinct))
                AppLogger.info("Repeated items in LazyList: ${duplicatedItems}")
            }
            // Each key is the label recomputed from the kept route at that index, and every row
            // shares a null contentType.
            lazyColumn.items(
                count = distinct.size,
                key = { index -> FavouriteLabelFormatter.instance(distinct[index]) },
                contentType = { null }
            ) {
                // The click lambdas capture this index's route, so taps report the route that is
                // shown in the row.
                val itemUI = distinct.get(it)
                RouteItem(
                    item = itemUI,
                    onClick = { onItemClick(itemUI) },
                    onLongClick = { onItemLongClick(itemUI) }
                )
            }
        }
    }
}
