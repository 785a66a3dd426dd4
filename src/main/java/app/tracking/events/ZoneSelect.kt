/*
 * Parameterless singleton event for the zone select step in the menu.
 */
package app.tracking.events

data object ZoneSelect : Tracker.Event(name = "menu_zone_select")
