/*
 * Draws a single-line outlined button whose label is the given title or, until one exists, a
 * placeholder; the null check on title picks both the text and its colour.
 */
package app.booking.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui.ButtonText

/**
 * An outlined full-width button that shows [title], or [defaultTitle] in a lighter colour while
 * there is no title yet.
 */
@Composable
fun SectionButton(
    modifier: Modifier,
    title: String?,
    defaultTitle: String,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(1.dp, colors.strokeBase),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = colors.textBase),
    ) {
        // Long titles are cut to one line, aligned to the start. An empty string counts as a
        // title, not as the placeholder.
        ButtonText(
            text = title ?: defaultTitle,
            color = if (title != null) colors.textProminent else colors.contentVariant,
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
    }
}
