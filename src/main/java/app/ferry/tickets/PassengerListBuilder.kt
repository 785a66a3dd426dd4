/*
 * Serves as a lazy list's content lambda. It registers one item per passenger, takes each item's
 * content type from PassengerItemLambda (null for every row) and draws each body with a shared
 * PassengerRowContent.
 */
package app.ferry.tickets

import androidx.compose.foundation.lazy.LazyListScope
import app.meep.domain.models.Passenger
import app.meep.domain.models.PassengerOptions

/**
 * Fills a lazy list with one passenger row per passenger.
 */
class PassengerListBuilder(
    private val passengers: List<Passenger>,
    private val options: List<PassengerOptions>?,
    private val onSelect: List<PassengerOptions>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val size = passengers.size
        // Built once per invocation and reused for every index, so all rows read the same three
        // lists.
        val rowContent = PassengerRowContent(passengers, options, onSelect)
        // With key null, Compose identifies items by position, not by passenger.
        lazyListScope.items(
            count = size,
            key = null,
            contentType = PassengerItemLambda(NullResultLambda, passengers),
            itemContent = { index -> rowContent(this, index) },
        )
    }
}
