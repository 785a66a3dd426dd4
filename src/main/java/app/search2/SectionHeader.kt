/*
 * Renders a full-width section heading: an auto-sized title in the surface's on-color, with an
 * optional secondary subtitle below it. The two lines are spaced by the theme's text spacing.
 */
package app.search2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AutoSizeText
import app.ui.SecondaryText
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing

@Composable
fun SectionTitle(
    title: String,
    subtitle: String?
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = LocalAppSpacing.current.verticalPadding),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.textSpacing)) {
        AutoSizeText(
            text = title,
            color = LocalAppColors.current.colorScheme.onSurface
        )
        // A null subtitle leaves only the title, while an empty string is still passed to
        // SecondaryText.
        if (subtitle != null)
            SecondaryText(text = subtitle)
    }
}
