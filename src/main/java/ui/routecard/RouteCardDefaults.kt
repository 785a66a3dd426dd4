package ui.routecard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Holds default arguments for showRouteCard.
 */
object RouteCardDefaults
{
    // Extra card content that draws nothing
    val DefaultContent: @Composable ColumnScope.() -> Unit = { }
}
