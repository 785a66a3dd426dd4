package app.booking.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Lambda that draws a vertical line at the right edge of the canvas.
 */
internal class CanvasLineDrawer(
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The line sits at the full canvas width, i.e. on its right edge, and spans 20dp to
            // 60dp from the top.
            val x = this.size.width
            drawLine(
                color = color,
                start = Offset(x, 20.dp.toPx()),
                end = Offset(x, 60.dp.toPx()),
                strokeWidth = 2.dp.toPx(),
            )
        }
    }

}
