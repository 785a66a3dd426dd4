/*
 * Event that sends the picked floating-menu item as a "select_item" parameter; toString stays
 * data-class generated.
 */
package app.tracking.events

data class MenuItemAction(val menuItem: String) :
  Tracker.Event(
    "btn_own_zone_card_floating_menu",
    EventParameters.create(
      source = menuItem,
      sourceName = "menuItem",
      name = "select_item",
      value = menuItem
    )
  )
