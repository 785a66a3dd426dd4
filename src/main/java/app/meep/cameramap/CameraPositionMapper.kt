/*
 * Maps a Google Maps CameraPosition to a MapCamera that keeps only its target coordinate and zoom,
 * and maps back by reading the position held in the MapCamera's state.
 */
package app.meep.cameramap

import app.geo.toCoordinate
import com.google.android.gms.maps.model.CameraPosition
import androidx.compose.runtime.saveable.SaverScope

class CameraPositionMapper : CameraPositionMapping {
    override fun fromCameraPosition(cameraPosition: Any?): Any? {
        // A null or non-CameraPosition argument makes this cast throw.
        val position = cameraPosition as CameraPosition
        val coordinate = position.target.toCoordinate()
        val zoom = position.zoom
        return MapCamera(coordinate, zoom)
    }

    override fun SaverScope.toCameraPosition(mapCamera: Any?): Any? {
        return (mapCamera as MapCamera).state.position
    }
}
