/*
 * Simple event "profile_image_gallery_error". Its toString gives "GalleryError".
 */
package app.tracking.events

data object ProfileImageGalleryError: Tracker.SimpleEvent("profile_image_gallery_error") {
    override fun toString() = "GalleryError"
}
