/*
 * Screen-time event for the purchased products detail screen, with a section and a subsection
 * name.
 */
package app.tracking.events

data object AddOnDetail: Tracker.ExtendedEvent(
    section = "mycards_purchased_products_detail_time",
    subsection = "mycards_purchased_products_detail_back",
)
