/*
 * Returns null for every result, including null. The list builder uses it as a content type.
 */
package app.search.ui

import app.meep.domain.models.search.SearchResult

object NullResultSelectHandler : (SearchResult?) -> Any? {
    override fun invoke(item: SearchResult?): Any? = null
}
