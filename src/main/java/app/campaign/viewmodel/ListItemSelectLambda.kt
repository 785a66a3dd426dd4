/*
 * Maps a list position to the ResourceKeyMapper result for the marker at that index, and an
 * out-of-range index throws.
 */
package app.campaign.viewmodel

import map.MapMarker

class ListItemSelectLambda(
    private val mapper: ResourceKeyMapper,
    private val items: List<MapMarker>
) {
    operator fun invoke(index: Int) = mapper(items[index])
}
