package cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.BodyText
import app.ui.ButtonText
import ui.AppCard

/**
 * Full-width clickable card with an icon beside a title and a description, for picking one option.
 */
@Composable
fun ActionCard(
    painter: Painter,
    title: String,
    description: String,
    onClick: () -> Unit,
) {
    val spacing = LocalAppSpacing.current
    val colors = LocalAppColors.current
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        border = BorderStroke(1.dp, colors.strokeBase),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative: the title tells what the card does.
            Icon(painter, contentDescription = null, modifier = Modifier.size(24.dp), tint = colors.contentProminent)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing.textSpacing),
            ) {
                ButtonText(text = title)
                BodyText(text = description)
            }
        }
    }
}
