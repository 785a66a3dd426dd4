/*
 * Maps a list position through NullResultLambda, so the result is always null, yet the index must
 * still lie within items or the lookup throws.
 */
package app.campaign.viewmodel

import map.MapMarker

class ListItemIndexLambda(
    private val mapper: NullResultLambda,
    private val items: List<MapMarker>
) {
    operator fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
