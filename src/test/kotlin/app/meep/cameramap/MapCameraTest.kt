/*
 * Takes the map camera from Koin with a start coordinate and zoom and checks its state. It then
 * saves and restores the camera with the saver Koin provides. The cast to MapCamera depends on the
 * GoogleMapScreen panel checked first. The restored camera must return the same target and zoom.
 */
package app.meep.cameramap

import androidx.compose.runtime.saveable.SaverScope
import app.meep.camera.CameraPositionSaver
import app.meep.camera.MapController
import app.meep.domain.models.coordinate.Coordinate
import map.panel.MapPanelContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import telrovik.GoogleMapScreen

@RunWith(RobolectricTestRunner::class)
class MapCameraTest {
    private val koin = GlobalContext.get()

    @Test
    fun theMapsCameraStartsWhereAskedAndIsSavedAndRestoredWithItsTargetAndZoom() {
        assertTrue(koin.get<MapPanelContent>() is GoogleMapScreen)
        // The camera that a map screen asks Koin for, at a coordinate and a zoom.
        val camera = koin.get<MapController> { parametersOf(Coordinate(41.39, 2.17), 15f) } as MapCamera
        assertEquals(41.39, camera.state.position.target.latitude, 1e-9)
        assertEquals(15f, camera.state.position.zoom)

        // rememberCameraPositionState saves it with the saver Koin gives, across a configuration change.
        val saver = koin.get<CameraPositionSaver<MapCamera, Any>>()
        // SaverScope { true } accepts every value as saveable. The non-null assertions here and on
        // restore fail the test if either call returns null.
        val saved = with(saver) { SaverScope { true }.save(camera) }!!
        val restored = saver.restore(saved)!!
        assertEquals(camera.state.position.target, restored.state.position.target)
        assertEquals(15f, restored.state.position.zoom)
    }
}
