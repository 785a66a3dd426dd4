/*
 * Singleton tracking event for "shuttle_book_primary", labelled BookPrimaryClick by toString.
 */
package app.tracking.events

data object BookPrimaryClickAction : Tracker.Event("shuttle_book_primary") {
  override fun toString(): String = "BookPrimaryClick"
}
