package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.LocalAppColors

/**
 * Full-size Composable box that implements RectangleShape filled with the theme's stroke color.
 */
@Composable
fun BackgroundBox(modifier: Modifier = Modifier) {
    // The aspect ratio forces a square, so the box fills only the largest square that fits, not
    // the whole area.
    Spacer(
        modifier
            .fillMaxSize()
            .aspectRatio(1F)
            .background(LocalAppColors.current.strokeBase, RectangleShape),
    )
}
