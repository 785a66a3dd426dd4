/*
 * Tracking event infolines_search_no_results that reports a search term as its search_term
 * parameter, so two events are equal, and hash alike, exactly when their terms match.
 */
package app.tracking.events

class InfolinesSearchNoResults(val searchTerm: String) : Tracker.Event(
  name = "infolines_search_no_results",
  parameters = arrayOf(
    Tracker.EventParameter(
      name = "search_term",
      value = searchTerm
    )
  )
) {
  override fun toString(): String {
    // Shows the term, e.g. SearchNoResults(searchTerm=bus).
    return "SearchNoResults(searchTerm=$searchTerm)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InfolinesSearchNoResults) return false
    if (searchTerm != other.searchTerm) return false
    return true
  }

  override fun hashCode(): Int {
    return searchTerm.hashCode()
  }
}
