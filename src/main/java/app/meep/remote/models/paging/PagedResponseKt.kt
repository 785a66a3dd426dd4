/*
 * Turns a PagedResponse into a domain Page, treating null content as an empty list before the
 * caller's mapping runs.
 */
package app.meep.remote.models.paging

import app.meep.domain.models.paging.Page

inline fun <T, U> PagedResponse<T>.toDomain(mapContent: List<T>.() -> List<U>): Page<U> = Page(
    content = (content ?: emptyList()).mapContent(),
    currentPage = number,
    isLastPage = last,
    pageSize = size
)
