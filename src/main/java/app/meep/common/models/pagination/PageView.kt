/*
 * Holds one page of items, whether it is the first page, and whether more follow.
 */
package app.meep.common.models.pagination

data class PageView<T : Any>(
    val content: List<T>,
    val isFirst: Boolean,
    val hasMoreData: Boolean,
)
