package app.search.filters

import app.meep.domain.models.search.SearchResultType

/**
 * Kind 0 selects the cheapest result type on [target]; any other kind runs [target] as a plain action.
 */
class FilterClickAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // kind decides the type target must have; a mismatch throws ClassCastException when
        // invoked.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (SearchResultType) -> Unit)(SearchResultType.CHEAPEST)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?)()
            }
        }
    }

}
