package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * The app's corner shapes: the Material set that AppThemeContent provides and the named ones screens use.
 */
object AppShapes {
    val shapes: Shapes get() = AppSpacingValues.defaultSpacing
    val medium: CornerBasedShape get() = shapes.medium
    val menu: CornerBasedShape = RoundedCornerShape(8.dp)
    val textFieldShape: CornerBasedShape = RoundedCornerShape(8.dp)
    val itemBackground: CornerBasedShape = RoundedCornerShape(8.dp)
}
