/*
 * Singleton event with no parameters. Its toString gives a short label instead of the object name.
 */
package app.tracking.events

data object GalleryPermissionDeniedSettings : Tracker.Event(
    name = "gallery_permission_denied_settings"
) {
    override fun toString(): String = "DeniedSettings"
}
