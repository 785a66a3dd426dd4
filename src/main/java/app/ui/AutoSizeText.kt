/*
 * Shrinks a text's font until it fits: each layout that overflows stores a smaller style in
 * remembered state, which recomposes the text and lays it out again.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.isSpecified
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

/**
 * Text that shrinks its font size step by step until it fits in its lines.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textBase,
    style: TextStyle = LocalAppTypography.current.basicTextMRegular,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
) {
    // Keyed on text and style, so a new text or style starts again from the full size.
    var fitted by remember(text, style) { mutableStateOf(style) }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = fitted,
        textAlign = textAlign,
        textDecoration = textDecoration,
        maxLines = maxLines,
        softWrap = maxLines > 1,
        onTextLayout = { layout ->
            if (layout.hasVisualOverflow && fitted.fontSize.isSpecified && fitted.fontSize.value > 8f) {
                // Each overflowing layout cuts the size by a tenth, e.g. 16 to 14.4 to 12.96,
                // until it fits or reaches 8 or less; line height becomes 1.2 times the size
                // before the cut.
                fitted = fitted.copy(fontSize = fitted.fontSize * 0.9f, lineHeight = fitted.fontSize * 1.2f)
            }
        },
    )
}
