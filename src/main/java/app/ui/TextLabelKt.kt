/*
 * Draws text as a pill-shaped badge filled with the given colour, in the theme's inverse text
 * colour, centred.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import androidx.compose.ui.text.style.TextAlign

@Composable
fun renderTextLabel(text: String, color: Color, modifier: Modifier) {
    // clip comes before background so the fill takes the rounded shape, and padding comes after so
    // the fill extends under the padding.
    StringText(
        text = text,
        modifier = modifier.widthIn(min = 112.dp).clip(RoundedCornerShape(100)).background(color)
            .padding(horizontal = 8.dp),
        color = LocalAppColors.current.textInverse,
        textAlign = TextAlign.Center
    )
}
