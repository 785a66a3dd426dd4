package measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset

/**
 * Layout measure that lets content reach over its parent's padding: the content is measured [horizontal] wider on each
 * side and [vertical] pixels taller on each side, and placed that far up and to the start.
 */
class SpacingMeasure(
    private val horizontal: Dp,
    private val vertical: Int,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult = with(scope) {
        val dx = horizontal.roundToPx()
        val placeable = measurable.measure(constraints.offset(horizontal = 2 * dx, vertical = 2 * vertical))
        layout(placeable.width - 2 * dx, placeable.height - 2 * vertical) {
            placeable.place(-dx, -vertical)
        }
    }
}
