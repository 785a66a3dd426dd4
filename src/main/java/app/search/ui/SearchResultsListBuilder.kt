/*
 * Fills a LazyList with up to three sections in fixed order: preferred result, green routes and
 * suggested routes, each led by a header item. The preferred section is skipped when null, and the
 * route lists are skipped when null or empty. Green and suggested lists are de-duplicated by the
 * same mapper that then supplies item keys. This keeps keys unique, and any dropped duplicates are
 * logged at debug level.
 */
package app.search.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.logging.AppLogger
import app.meep.domain.models.search.SearchResult
import app.search.ui.SearchResultItem

class SearchResultsListBuilder(
    private val searchResultState: SearchResultState,
    private val context: Context,
    private val onResultClick: (SearchResult) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val preferredSearch = searchResultState.searchResults?.preferredSearch
        preferredSearch?.let { preferredSearchResult ->
            lazyListScope.item("preferredSearchHeader") {
                SearchResultTypesItem(context = context, result = preferredSearchResult)(this)
            }
            // The fixed suffix sets this key apart from the result's plain id; for example, id 42
            // gives "42/preferredSearch".
            val key = "${preferredSearchResult.id}/preferredSearch"
            lazyListScope.item(key) {
                // The single result is wrapped in a one-element list so SearchResultItem can be
                // reused with index 0.
                SearchResultItem(
                    results = arrayListOf(preferredSearchResult),
                    index = 0,
                    onResultClick = onResultClick
                )
            }
        }
        val greenSearch = searchResultState.searchResults?.greenRoutes
        if (greenSearch.isNullOrEmpty().not()) {
            lazyListScope.item("greenRoutesHeader") {
                GreenestTypesItem(context = context)(this)
            }
            // Holds the distinct items. distinctBy keeps the first item for each
            // GreenRouteLinkMapper value, in original order.
            val duplicatedGreenItems =
                greenSearch?.distinctBy(GreenRouteLinkMapper)
            // Sizes differ only when items were dropped. For example, five routes with four
            // distinct mapper values leave four. minus then yields the input items not equal to
            // any kept item.
            if (duplicatedGreenItems?.size != greenSearch?.size) {
                val nonUniqueList = duplicatedGreenItems?.let { distinctItems ->
                    greenSearch?.minus(distinctItems.toSet())
                }
                AppLogger.debug("Repeated items in LazyList: $nonUniqueList")
            }

            duplicatedGreenItems?.let {
                // Keys use the mapper that de-duplicated the list, so they stay unique; LazyList
                // throws on a repeated key. Each item gets a fresh ArrayList copy of the distinct
                // list.
                lazyListScope.items(
                    count = it.size,
                    key = IndexedKeySelector(GreenRouteLinkMapper, it),
                    contentType = IndexedContentTypeSelector(NullLambda, it),
                    itemContent = { index -> SearchResultItem(ArrayList(it), index, onResultClick) }
                )
            }

        }
        val suggestedSearch =
            searchResultState.searchResults?.suggestedRoutes
        // This section follows the green section's steps, keyed by SuggestedRouteMapper. Items
        // render through SearchResultItemContent, and NullResultSelectHandler gives every item a
        // null content type.
        if (suggestedSearch.isNullOrEmpty().not()) {
            lazyListScope.item("suggestedHeader") {
                SuggestedResultsItem(context = context)
            }
            val duplicatedSuggestedItems =
                suggestedSearch?.distinctBy(SuggestedRouteMapper)
            if (duplicatedSuggestedItems?.size != suggestedSearch?.size) {
                val nonUniqueList = duplicatedSuggestedItems?.let { distinctItems ->
                    suggestedSearch?.minus(distinctItems.toSet())
                }
                AppLogger.debug("Repeated items in LazyList: $nonUniqueList")
            }

            duplicatedSuggestedItems?.let {
                lazyListScope.items(
                    count = it.size,
                    key = IndexedKeySelector(SuggestedRouteMapper, it),
                    contentType = IndexedContentTypeSelector(NullResultSelectHandler, it),
                    itemContent = { index -> SearchResultItemContent(it, onResultClick)(this, index) }
                )
            }
        }
    }
}
