/*
 * Shows a tappable card holding a centered icon above a centered label. The card takes the
 * caller's modifier, click callback and background color, which defaults to transparent. Inside, a
 * column padded with medium vertical and small horizontal spacing stacks a 24 dp image, a small
 * vertical spacer and the label.
 */
package app.ui.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import ui.AppCard
import spacers.VerticalSpacer
import app.ui.LabelText

@Composable
public fun IconCard(
    modifier: Modifier = Modifier,
    text: String,
    iconPainter: Painter,
    colors: Color? = null, // optional tint for the icon
    backgroundColor: Color = Color.Transparent,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit
) {
    AppCard(
        modifier = modifier,
        onClick = onClick,
        color = backgroundColor,
        content = {
            Column(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            vertical = LocalAppSpacing.current.medium,
                            horizontal = LocalAppSpacing.current.small
                        )
            ) {
                // The image has no content description, so accessibility relies on the label; a
                // tint filter is applied only when colors is non-null, otherwise the painter's own
                // colors show.
                Image(
                    painter = iconPainter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).align(Alignment.CenterHorizontally),
                    colorFilter = colors?.let { ColorFilter.tint(it) }
                )

                VerticalSpacer(LocalAppSpacing.current.small)

                // The default maxLines of Int.MAX_VALUE sets no practical line limit; a caller
                // passing 2, for example, caps the label at two lines.
                LabelText(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    maxLines = maxLines
                )
            }
        }
    )
}
