/*
 * Moves the map camera to a resource item at zoom 16, only when the item is non-null, its position
 * is not the empty coordinate, and the map is visible.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState
import app.meep.domain.models.MeepResource
import app.meep.domain.models.coordinate.Coordinate
import app.meep.camera.MapController

private suspend fun centerOnItem(
    item: MeepResource.Item.Single?,
    isMapVisible: MutableState<Boolean>,
    mapFlow: MutableState<MapController>
) {
    item?.let {
        if (it.position != Coordinate.empty && isMapVisible.value) {
            mapFlow.value.animateCamera(it.position, 16f)
        }
    }
}
