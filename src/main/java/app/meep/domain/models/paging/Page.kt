/*
 * Holds one page of results with a zero-based page number, so getNextPage turns page 0 into 1.
 */
package app.meep.domain.models.paging

data class Page<T>(
    val content: List<T>,
    val pageNumber: Int,
    val isLast: Boolean,
    val elements: Int,
) {
    fun getNextPage() = pageNumber + 1

    /** True for the first page (FIRST_PAGE). */
    val isFirst: Boolean
        get() = pageNumber == FIRST_PAGE

    companion object {
        const val FIRST_PAGE = 0
    }
}
