/*
 * Holds one shared reference to the placeholder grid item content for reuse.
 */
package app.ui.transit

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object ItemSingletons {
    val itemContent: @Composable LazyGridItemScope.() -> Unit = ItemContentLambda
}
