/*
 * Sizes the layout to the maximum width and height its constraints allow, measures and places no
 * children, and adds no alignment lines, so the image takes all the space offered.
 */
package app.ui.image

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object FixedSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        return layout(width, height, emptyMap()) {}
    }
}
