/*
 * Parameterless singleton event under the menu zone name, alongside ZoneSelect and ZoneConfirm.
 */
package app.tracking.events

data object Zone : Tracker.Event(name = "menu_zone")
