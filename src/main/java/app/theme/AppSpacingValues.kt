/*
 * Material corner shapes rounded by 4, 8 and 16 dp, which AppThemeContent always hands to
 * MaterialTheme; other Shapes slots keep Material defaults.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

object AppSpacingValues {
    val defaultSpacing = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(16.dp)
    )
}
