/*
 * Wraps a search result's string id in an inline value class, so it cannot be mixed up with other
 * strings.
 */
package app.meep.common.models.search

@JvmInline
value class SearchResultId(val value: String)
