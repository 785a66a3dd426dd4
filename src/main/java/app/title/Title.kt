/*
 * Data class that pairs display text with a Compose Color.
 */
package app.title

import androidx.compose.ui.graphics.Color

data class Title(
  val text: String,
  val color: Color
)
