package app.ui.transit

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import ui.card.CardSection

/**
 * Grid item content that shows a placeholder CardSection.
 */
val ItemContentLambda: @Composable LazyGridItemScope.() -> Unit = {
    CardSection(placeholder = true)
}
