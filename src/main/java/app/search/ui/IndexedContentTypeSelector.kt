/*
 * Adapts a content-type function over nullable results to the index-based form that
 * LazyListScope.items expects, for the given item list.
 */
package app.search.ui

import app.meep.domain.models.search.SearchResult

class IndexedContentTypeSelector(
    private val contentTypeSelector: (SearchResult?) -> Any?,
    private val items: List<SearchResult>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return contentTypeSelector.invoke(null)
    }


}
