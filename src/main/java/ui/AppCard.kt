package ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/**
 * The app's card: a rounded surface around the content, clickable when onClick is given.
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    color: Color = LocalAppColors.current.materialColors.surface,
    border: BorderStroke? = null,
    shape: Shape = RoundedCornerShape(16.dp),
    elevation: Int = 0,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = CardDefaults.cardColors(containerColor = color)
    val cardElevation = CardDefaults.cardElevation(defaultElevation = elevation.dp)
    if (onClick != null) {
        Card(onClick, modifier, enabled, shape, colors, cardElevation, border, content = content)
    } else {
        Card(modifier, shape, colors, cardElevation, border, content)
    }
}
