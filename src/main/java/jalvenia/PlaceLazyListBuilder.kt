/*
 * Supplies LazyListScope content that emits one PlaceItemCard per place, in list order, handing
 * each item the same four callbacks; an empty list emits nothing.
 */
package jalvenia

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.favourites.model.JalveNiaUI

internal class PlaceLazyListBuilder(private val places: List<JalveNiaUI>, private val onEdit: (JalveNiaUI) -> Unit, private val onDelete: (JalveNiaUI) -> Unit, private val onSelect: (JalveNiaUI) -> Unit, private val onOpen: (JalveNiaUI) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // No key is given, so each item's state follows its position rather than its place.
        scope.items(places) { place ->
            PlaceItemCard(place, onOpen, onEdit, onDelete, onSelect)
        }
    }
}
