/*
 * Tracking event infolines_search_submit carrying the submitted term as search_term, with equality
 * and hash going by the term only, so repeated submits of one term compare equal.
 */
package app.tracking.events

class InfolinesSearchSubmit(val searchTerm: String) : Tracker.Event(
  name = "infolines_search_submit",
  parameters = arrayOf(
    Tracker.EventParameter(
      name = "search_term",
      value = searchTerm
    )
  )
) {
  override fun toString(): String {
    return "SearchSubmit(searchTerm=$searchTerm)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InfolinesSearchSubmit) return false
    if (searchTerm != other.searchTerm) return false
    return true
  }

  override fun hashCode(): Int {
    return searchTerm.hashCode()
  }
}
