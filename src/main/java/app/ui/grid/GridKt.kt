/*
 * Lays out composable content in a fixed number of equal-width columns. It converts the dp
 * spacings to pixels with DensityConverter and leaves all measuring and placing to a
 * GridMeasurePolicy.
 */
package app.ui.grid

import app.util.DensityConverter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext

@Composable
fun Grid(
    modifier: Modifier,
    columns: Int,
    horizontalSpacing: Float,
    verticalSpacing: Float,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current

    val verticalSpacingPx = DensityConverter.dpToPx(context, verticalSpacing)
    val horizontalSpacingPx = DensityConverter.dpToPx(context, horizontalSpacing)

    // Keyed on the column count and the pixel spacings, so recomposition with unchanged values
    // reuses the same policy rather than building a new one.
    val measurePolicy = remember(columns, horizontalSpacingPx, verticalSpacingPx) {
        GridMeasurePolicy(
            columns = columns,
            horizontalSpacing = horizontalSpacingPx,
            verticalSpacing = verticalSpacingPx
        )
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
