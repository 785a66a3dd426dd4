/*
 * Measures every child at one shared width and deals the children into columns in order: child i
 * goes to column i % columns and stacks below the earlier children of that column. The reported
 * height is that of the tallest column, while the width always takes the full maximum width.
 */
package app.ui.grid

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class GridMeasurePolicy(
    private val columns: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Integer division splits the width left after the gaps; columns must be at least 1, since
        // it is the divisor. For example, maxWidth 1001, spacing 20 and 3 columns gives (1001 -
        // 40) / 3 = 320, leaving 1 px unused at the right.
        val itemWidth = (constraints.maxWidth - horizontalSpacing * (columns - 1)) / columns
        val childConstraints = constraints.copy(
            minWidth = itemWidth,
            maxWidth = itemWidth
        )
        val placeables = measurables.map { it.measure(childConstraints) }

        // Calculate grid size (height)
        val heights = Array(columns) {
            0
        }
        placeables.forEachIndexed { index, placeable ->
            heights[index % columns] += placeable.height

            // A gap is counted below a child only if another child follows it in the same column.
            // With 5 children in 2 columns, indices 0, 1 and 2 get a gap and 3 and 4 do not.
            if (index <= placeables.lastIndex - columns) {
                heights[index % columns] += verticalSpacing
            }
        }

        // The grid is as tall as the tallest column (zero with no children), kept within the
        // minimum and maximum height.
        val height = (heights.maxOrNull() ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)

        // Layout grid
        return layout(constraints.maxWidth, height) {
            val yGrid = Array(columns) {
                0
            }

            placeables.forEachIndexed { index, placeable ->
                val x = (itemWidth + horizontalSpacing) * (index % columns)
                val y = yGrid[index % columns]

                placeable.placeRelative(
                    x = x,
                    y = y
                )

                // Unlike the height pass, this adds a gap after every child. The gap only moves
                // later children in the column, so the last child's trailing gap has no visible
                // effect.
                yGrid[index % columns] += placeable.height + verticalSpacing
            }
        }
    }
}
