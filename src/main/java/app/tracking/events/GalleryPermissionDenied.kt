/*
 * Singleton event with no parameters. Its toString gives a short label instead of the object name.
 */
package app.tracking.events

data object GalleryPermissionDenied : Tracker.Event(
    name = "gallery_permission_denied"
) {
    override fun toString(): String = "Denied"
}
