package app.booking.ui

import app.meep.domain.models.search.SearchInformation
import cache.CacheKeys

class SearchInformationMapper(private val information: SearchInformation) : () -> Any? {
    /**
     * Each call computes the cache key from the information given at construction.
     */
    override fun invoke(): Any? = CacheKeys.keyFor(information)
}
