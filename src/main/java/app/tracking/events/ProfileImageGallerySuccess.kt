/*
 * Simple event "profile_image_gallery_ok". Its toString gives "GallerySuccess".
 */
package app.tracking.events

data object ProfileImageGallerySuccess: Tracker.SimpleEvent("profile_image_gallery_ok") {
    override fun toString() = "GallerySuccess"
}
