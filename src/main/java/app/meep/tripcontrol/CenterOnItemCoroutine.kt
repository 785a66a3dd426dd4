package app.meep.tripcontrol

import state.MutableState2
import app.meep.domain.models.MeepResource
import app.meep.domain.models.coordinate.Coordinate
import mapcontrol.MapController

private suspend fun centerOnItem(
    item: MeepResource.Item.Single?,
    isMapVisible: MutableState2<Boolean>,
    mapFlow: MutableState2<MapController>
) {
    item?.let {
        // Skips items with no real position and does nothing while the map is hidden; 16f is the
        // fixed zoom used.
        if (it.position != Coordinate.empty && isMapVisible.value) {
            mapFlow.value.center(it.position, 16f)
        }
    }
}
