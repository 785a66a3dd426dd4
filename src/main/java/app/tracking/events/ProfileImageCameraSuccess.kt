/*
 * Simple singleton event with no parameters and a short toString label.
 */
package app.tracking.events

data object ProfileImageCameraSuccess : Tracker.SimpleEvent(
    name = "profile_image_camera_ok"
) {
    override fun toString(): String = "CameraSuccess"
}
