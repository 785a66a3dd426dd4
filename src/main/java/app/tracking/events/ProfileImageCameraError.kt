/*
 * Simple singleton event with no parameters and a short toString label.
 */
package app.tracking.events

data object ProfileImageCameraError : Tracker.SimpleEvent(
    name = "profile_image_camera_error"
) {
    override fun toString(): String = "CameraError"
}
