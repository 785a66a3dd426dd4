/*
 * Pairs a subtitle string with the colour it is drawn in.
 */
package app.title

import androidx.compose.ui.graphics.Color

data class Subtitle(
    val text: String,
    val color: Color,
)
