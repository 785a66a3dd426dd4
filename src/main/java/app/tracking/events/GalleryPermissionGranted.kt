/*
 * Event "gallery_permission_granted". Its toString gives "Granted" in place of the object name.
 */
package app.tracking.events

data object GalleryPermissionGranted: Tracker.Event("gallery_permission_granted") {
    override fun toString() = "Granted"
}
