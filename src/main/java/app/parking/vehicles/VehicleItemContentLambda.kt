/*
 * Lazy-list item content that draws a VehicleActionButton wired to the given content callback,
 * whatever the item scope.
 */
package app.parking.vehicles

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class VehicleItemContentLambda(private val content: () -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    public override operator fun invoke(itemScope: LazyItemScope) {
        VehicleActionButton(content)
    }
}
