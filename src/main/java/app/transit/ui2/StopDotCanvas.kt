/*
 * Draws one stop of a leg timeline on a canvas: optional line segments above and below a marker,
 * plus a filled dot for the small marker kind. It implements a DrawScope lambda, so every position
 * is worked out at draw time against the canvas center and height.
 */
package app.transit.ui2

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp

class StopDotCanvas(
    private val strokeWidth: Dp, private val kind: LegDetailsState, private val startBorder: TripItemLineStyle?, private val endBorder: TripItemLineStyle?, private val color: Color,
    private val context: Context
) : (DrawScope) -> Unit {
    override operator fun invoke(scope: DrawScope) {
        with(scope) {
            // Distance from the top to the marker's center. For example, a 2.dp stroke with an
            // 8.dp MarkerTopOffset puts the center at 10.dp.
            val yOffset = strokeWidth + MarkerTopOffset
            // Half the marker size plus the gap. The top line ends this far above the center and
            // the bottom line starts this far below it, so both lines stop lineGap short of the
            // marker's edge.
            val stopCircleRadius = kind.size / 2 + kind.lineGap

            // Line from the top edge down to the marker.
            startBorder?.let { style ->
                drawLine(
                    color = style.color,
                    start = Offset(center.x, (yOffset - stopCircleRadius).toPx()),
                    end = Offset(center.x, 0f),
                    strokeWidth = LineStrokeWidth.toPx(),
                    pathEffect = linePathEffect(style.type, context)
                )
            }
            // Line from the marker down to the bottom edge.
            endBorder?.let { style ->
                drawLine(
                    color = style.color,
                    start = Offset(center.x, (stopCircleRadius + yOffset).toPx()),
                    end = Offset(center.x, size.height),
                    strokeWidth = LineStrokeWidth.toPx(),
                    pathEffect = linePathEffect(style.type, context)
                )
            }
            // Only this kind gets a dot here, with radius half its size; any other kind draws just
            // the lines.
            if (kind == LegDetailsState.SMALL_FILLED_CIRCLE) {
                drawCircle(
                    color = color,
                    radius = LegDetailsState.SMALL_FILLED_CIRCLE.size.toPx() / 2f,
                    center = center.copy(y = yOffset.toPx()),
                    style = Fill
                )
            }
        }
    }
}
