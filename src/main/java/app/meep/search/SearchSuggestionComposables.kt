/*
 * Provides a shared composable lambda that renders one search suggestion as a full-width row. The
 * row's vertical padding comes from the theme's extra-small spacing.
 */
package app.meep.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.searchSuggestions.SearchSuggestion
import app.theme.LocalAppSpacing

object SearchSuggestionComposables {
    /**
     * The spacing is read from the composition local inside the lambda, so it follows whatever
     * spacing the calling composition provides.
     */
    val suggestionItemContent: @Composable (SearchSuggestion) -> Unit =
        { suggestion: SearchSuggestion ->
            SuggestionRow(
                // Only the vertical padding is set; the horizontal one stays at its default
                modifier = Modifier.fillMaxWidth().padding(
                    vertical = LocalAppSpacing.current.xs,
                ),
                suggestion = suggestion,
            )
        }
}
