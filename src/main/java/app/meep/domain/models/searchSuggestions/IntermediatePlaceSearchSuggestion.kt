/*
 * Holds an id and three address strings for one suggested intermediate place.
 */
package app.meep.domain.models.searchSuggestions

data class IntermediatePlaceSearchSuggestion(
    val id: String,
    val address: String,
    val primaryAddress: String,
    val secondaryAddress: String
)
