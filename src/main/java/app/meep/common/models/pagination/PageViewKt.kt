/*
 * Maps a domain Page to a PageView, where hasMoreData is the negation of isLast.
 */
package app.meep.common.models.pagination

import app.meep.domain.models.paging.Page

fun <T : Any> Page<T>.toUi(): PageView<T> {
    return PageView(
        content = content,
        isFirst = isFirst,
        hasMoreData = !isLast,
    )
}
