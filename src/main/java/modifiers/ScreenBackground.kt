package modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.theme.LocalAppColors

/**
 * Paints a screen's content area in the theme's surface colour, the colour of the screen scaffold.
 */
fun Modifier.screenBackground(): Modifier = composed { background(LocalAppColors.current.surface) }
