package app.meep.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.meep.domain.models.searchSuggestions.SearchSuggestion
import app.theme.AppSpacing
import app.theme.LocalAppSpacing
import i0.b_2

/**
 * Holds the composable content used to render one search suggestion row.
 */
object SearchSuggestionComposables {
    /**
     * The row reads its vertical padding from the current app spacing, so it follows theme
     * changes.
     */
    val suggestionItemContent: b_2 = b_2(
        -1960413656,
        false,
        { suggestion: SearchSuggestion, composer: Composer, changed: Int ->
            SuggestionRow(
                // Only the vertical padding is set; mask 1 leaves the horizontal one at its default
                modifier = Modifier.fillMaxWidth().padding(
                    vertical = (composer.i(LocalAppSpacing) as AppSpacing).xs,
                ),
                suggestion = suggestion,
                composer = composer,
                changed = 64,
            )
        },
    )
}
