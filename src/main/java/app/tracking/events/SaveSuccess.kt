/*
 * Defines a singleton in the error event category, reported as profile_pass_save_ok.
 */
package app.tracking.events


data object SaveSuccess : TrackerEvents.ErrorEvent("profile_pass_save_ok")
