/*
 * Simple event "profile_image_upload_error". Its toString gives "UploadError".
 */
package app.tracking.events

data object ProfileImageUploadError: Tracker.SimpleEvent("profile_image_upload_error") {
    override fun toString() = "UploadError"
}
