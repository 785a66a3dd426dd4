/*
 * Two thin IconCard wrappers for the transport grid: one is a real card for a transport filter and
 * the other is a loading placeholder card.
 */
package app.ui.transit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.placeholder.placeholderDefault
import app.theme.LocalAppColors
import app.theme.LocalAppIconography
import app.ui.buttons.IconCard

/**
 * Text and icon come from the filter itself, and the text wraps to at most two lines.
 */
@Composable
fun showInfoCard(
    modifier: Modifier,
    color: Color,
    info: TransportFilterUI,
    onClick: () -> Unit,
) = IconCard(
    text = info.title(),
    iconPainter = info.icon(),
    modifier = modifier,
    backgroundColor = color,
    maxLines = 2,
    onClick = onClick,
)

/**
 * Always drawn with the placeholder effect on, blank text and the placeholder icon; clicks do
 * nothing.
 */
@Composable
fun showHeader(modifier: Modifier = Modifier) = IconCard(
    modifier = modifier.placeholderDefault(visible = true),
    text = "",
    iconPainter = LocalAppIconography.current.placeholder.painter(),
    colors = LocalAppColors.current.contentBase,
    onClick = NoOpLambda,
)
