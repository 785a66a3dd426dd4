/*
 * Chooses how many reserves to fetch: All leaves page and numElements null, while Page(n) reports
 * page n with numElements fixed at five.
 */
package app.meep.domain.models.reserve

sealed class ReservePageInfo {
    abstract val numElements: Int?
    abstract val page: Int?

    data object All : ReservePageInfo() {
        override val numElements: Int? = null
        override val page: Int? = null
    }

    data class Page(override val page: Int) : ReservePageInfo() {
        override val numElements = PAGE_SIZE
    }

    companion object {
        private const val PAGE_SIZE = 5
    }
}
