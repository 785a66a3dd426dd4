/*
 * Gives search result ids their own type that wraps a plain string.
 */
package app.meep.domain.models.search

@JvmInline
value class SearchResultId(val value: String)
