/*
 * Holds one page from a paged API response and converts it to a domain Page.
 */
package app.meep.data.sourcesImpl.remote.models.paging

import app.meep.domain.models.paging.Page
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagedResponse<out T>(
    val content: List<T>?,
    val size: Int,
    val last: Boolean,
    val number: Int
)

/**
 * Null content is mapped as an empty list, and Page gets its arguments by position.
 */
internal fun <T, U> PagedResponse<T>.toPage(mapContent: (List<T>) -> List<U>): Page<U> = Page(
    mapContent(content ?: emptyList()),
    number,
    last,
    size
)
