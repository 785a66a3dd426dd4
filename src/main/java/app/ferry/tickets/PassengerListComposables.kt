/*
 * Exposes the passenger footer as a lazy-list item lambda that a LazyColumn can place as an item.
 */
package app.ferry.tickets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object PassengerListComposables {

    val listItemContent: @Composable (LazyItemScope.() -> Unit) = @Composable {
        PassengerFooter()
    }
}
