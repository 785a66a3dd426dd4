/*
 * Singleton tracking event with a fixed name and no parameters.
 */
package app.tracking.events

data object BackAndroid : Tracker.Event("marker_back_android")
