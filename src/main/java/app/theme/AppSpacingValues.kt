package app.theme

import M.g_2
import androidx.compose.material3.Shapes

object AppSpacingValues {
    /**
     * Material shapes built with arguments 4, 8 and 16, growing from small to large.
     */
    val defaultSpacing = Shapes(
        small = g_2.b(4),
        medium = g_2.b(8),
        large = g_2.b(16)
    )
}
