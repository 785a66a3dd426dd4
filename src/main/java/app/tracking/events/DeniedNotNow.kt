/*
 * Singleton event for a camera permission denial answered with "not now".
 */
package app.tracking.events

data object DeniedNotNow : Tracker.Event(name = "camera_permission_denied_not_now")
