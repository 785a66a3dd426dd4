/*
 * Singleton event logged when camera permission is denied, without parameters.
 */
package app.tracking.events

data object Denied : Tracker.Event(name = "camera_permission_denied")
