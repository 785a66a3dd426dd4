/*
 * Holds a single remote location source.
 */
package app.search.merge

import location3.LocationRemoteSource

class SuggestionSource(
    val source: LocationRemoteSource,
)
