/*
 * A Compose Saver whose original type must be a MapController.
 */
package app.meep.camera

import androidx.compose.runtime.saveable.Saver

interface CameraPositionSaver<Original : MapController, Saveable: Any> : Saver<Original, Saveable>
