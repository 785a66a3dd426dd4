/*
 * Offers the user's saved favourites as suggestions and maps a chosen one back into a Place.
 * search loads the list from favouritesRepository.saveFavourites for the id returned by
 * idResolver.fetchLocale. It drops entries without an id, orders the rest by type ordinal and
 * keeps those whose name or address contains the query. resolvePlace looks the favourite up again
 * by id through updateFavourites.
 */
package app.search.suggestions

import app.meep.domain.models.Place
import app.meep.domain.models.PlaceId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.searchSuggestions.SearchSuggestion
import app.auth.UserProfileStore
import app.favourites.repository.FavouritesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.logging.AppLogger
import app.search3.SearchSuggestionSource

/**
 * The [FavouritePlacesSearchSuggestionsProvider] provides a result matching [SearchSuggestion.Favourite] objects.
 */
class FavouritePlacesSearchSuggestionsProvider(
    private val idResolver: UserProfileStore,
    private val favouritesRepository: FavouritesRepository,
) : SearchSuggestionSource() {

    private val type = SearchSuggestion.Type.FAVOURITE

    override val limit: Int = 0

    override val suggestionType: SearchSuggestion.Type = type

    override suspend fun resolvePlace(suggestion: SearchSuggestion): Place {
        if (suggestion !is SearchSuggestion.Favourite) {
            AppLogger.info("FavouritePlacesSearchSuggestionsProvider can only process SearchSuggestion.Favourite")
            return Place.EMPTY
        }

        val jalveNia: JalveNia? = favouritesRepository.updateFavourites(suggestion.id.value)
        // Only a found entry with a non-null id yields real coordinates. Otherwise the fallback
        // keeps the suggestion's id and address with Coordinate.empty, so callers get a Place
        // carrying the empty coordinate rather than Place.EMPTY.
        return jalveNia?.takeIf { it.id != null }?.let {
            Place(
                id = PlaceId(it.id!!),
                fullAddress = it.address,
                coordinate = Coordinate(
                    lat = it.lat,
                    lon = it.long,
                ),
            )
        } ?: run {
            AppLogger.info("jalveNia not found for suggestion $suggestion")
            Place(
                id = suggestion.id,
                fullAddress = suggestion.address,
                coordinate = Coordinate.empty,
            )
        }
    }

    /**
     * Matching ignores case. For example, query "park" keeps an OTHER favourite named "Park Run",
     * and any favourite whose address contains "Park". Non-OTHER favourites can only match on
     * address.
     */
    override fun search(query: String): Flow<List<SearchSuggestion.Favourite>> = flow {
        emit(
            favouritesRepository.saveFavourites(userId = idResolver.fetchLocale())
                .filter { it.id != null }
                .sortedBy { it.type.ordinal }.map {
                    // favouriteName is set only when the type is OTHER and is null for every other
                    // type, so the name check below is false for those.
                    SearchSuggestion.Favourite(
                        id = PlaceId(it.id!!),
                        address = it.address,
                        favouriteName = it.name.takeIf { _ -> it.type == JalveNia.Type.OTHER },
                        favouriteType = it.type,
                    )
                }
                .filter { suggestion ->
                    suggestion.favouriteName?.contains(query, true) == true ||
                        suggestion.address.contains(query, true)
                },
        )
    }
}
