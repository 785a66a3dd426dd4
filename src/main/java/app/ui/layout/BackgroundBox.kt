package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/**
 * Full-size Composable box that implements RectangleShape filled with the theme's stroke color.
 */
@Composable
fun BackgroundBox(modifier: Modifier = Modifier) {
    // A full-width line 1dp high: the separator its callers place between items and sections.
    Spacer(
        modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(LocalAppColors.current.strokeBase, RectangleShape),
    )
}
