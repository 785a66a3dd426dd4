/*
 * Fills a LazyRow with company zone cards, keeping only the first zone for each id so that every
 * item key is unique. The key comes from the zone id, the content type is always null, and
 * CompanyZoneItemRenderer draws each item.
 */
package meltevia

import androidx.compose.foundation.lazy.LazyListScope
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.logging.AppLogger

/**
 * LazyRow content. Keeps one zone per id, logs repeated ones and adds an item with key mapper and content for each.
 */
internal class CompanyZoneLazyRowContent(
    private val zones: List<CompanyZone>,
    private val selectedZones: Set<CompanyZone>,
    private val onZoneClick: CompanyZoneSelectHandler
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val seen = HashSet<CompanyZoneId>()
        val distinct = ArrayList<CompanyZone>()
        for (zone in zones) {
            val id = CompanyZoneIdMapper(zone)
            // HashSet.add returns false for an id already seen, so the first zone with a given id
            // wins; for example, ids A, B, A give distinct zones A, B.
            if (seen.add(id)) {
                distinct.add(zone)
            }
        }
        if (distinct.size != zones.size) {
            AppLogger.info("Repeated items in LazyList: " + zones.minus(distinct.toSet()))
        }
        val renderer = CompanyZoneItemRenderer(distinct, selectedZones, onZoneClick)
        // A lazy list requires unique keys, which is why the item count, the keys and the content
        // are all taken from distinct rather than from zones.
        scope.items(
            distinct.size,
            IndexedItemMapper(
                CompanyZoneIdMapper,
                distinct
            ),
            IndexedNullMapper(
                NullItemMapper,
                distinct
            )
        ) { index ->
            renderer(this, index)
        }
    }
}
