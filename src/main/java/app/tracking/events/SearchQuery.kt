/*
 * An analytics event that passes the query text along with the strings query and search_term.
 */
package app.tracking.events

data class SearchQuery(
    val query: String,
) : TrackerEvents.AnalyticsEvent(
    name = "services_updates_all_search",
    EventParameters.create(query, "query", "search_term", query),
)
