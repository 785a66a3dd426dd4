package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** Text colour that reads on a background of the given ARGB colour: black on light, white on dark. */
fun textColorFor(backgroundArgb: Int): Color =
    if (Color(backgroundArgb).luminance() > 0.5f) Color.Black else Color.White
