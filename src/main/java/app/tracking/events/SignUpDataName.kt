/*
 * The object is named Name although the file is SignUpDataName, so references must use Name.
 */
package app.tracking.events

data object Name : Tracker.Event(name = "sign_up_data_name")
