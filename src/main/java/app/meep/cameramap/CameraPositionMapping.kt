package app.meep.cameramap

import androidx.compose.runtime.saveable.SaverScope
import app.meep.camera.CameraPositionSaver

/**
 * The camera's saver as CameraPositionMapper writes it: save is toCameraPosition, restore is fromCameraPosition.
 */
interface CameraPositionMapping : CameraPositionSaver<MapCamera, Any> {
    fun fromCameraPosition(cameraPosition: Any?): Any?

    fun SaverScope.toCameraPosition(mapCamera: Any?): Any?

    override fun SaverScope.save(value: MapCamera): Any? = toCameraPosition(value)

    override fun restore(value: Any): MapCamera? = fromCameraPosition(value) as MapCamera?
}
