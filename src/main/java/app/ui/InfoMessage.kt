package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A line of information in its colour (written from its caller: the transit leg's payment method note). */
@Composable
fun InfoMessage(text: String, color: Color, modifier: Modifier = Modifier) {
    StringText(text = text, modifier = modifier, color = color)
}
