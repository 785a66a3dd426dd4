/*
 * Singleton event with no parameters. Its toString gives a short label instead of the object name.
 */
package app.tracking.events

data object GalleryPermissionDeniedNotNow : Tracker.Event(
    name = "gallery_permission_denied_not_now"
) {
    override fun toString(): String = "DeniedNotNow"
}
