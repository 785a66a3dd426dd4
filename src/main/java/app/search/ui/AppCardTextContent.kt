/*
 * Renders a single-line label inside a column, showing either the supplied text or a fallback,
 * padded on both axes by the theme's small spacing.
 */
package app.search.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.StringText

/**
 * Only a null text selects the fallback, so any non-null text is shown in the prominent colour.
 */
class AppCardTextContent(
    private val text: String?,
    private val defaultText: String,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // Falls back to the default text in a muted colour when no text is set
        StringText(
            text = text ?: defaultText,
            modifier = Modifier.padding(
                horizontal = LocalAppSpacing.current.small,
                vertical = LocalAppSpacing.current.small,
            ),
            color = if (text != null) LocalAppColors.current.contentProminent else LocalAppColors.current.textBase,
            maxLines = 1,
        )
    }
}
