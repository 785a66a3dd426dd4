/*
 * Converts a measured height through DensityConverter.pxToDp with the given Context and stores it
 * as Dp in the state. BottomSheetBoxContent passes its handleInsetState here, so the footer's
 * measured height feeds its sheet height math.
 */
package app.booking

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.MutableState
import android.content.Context
import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.util.DensityConverter

class SheetHeightSetter(
    val context: Context,
    val heightState: MutableState<Dp>
) : Function1<IntSize, Unit> {
    /**
     * The width is ignored here; only the height drives the state.
     */
    override fun invoke(size: IntSize) {
        val heightPx = size.height
        val height = DensityConverter.pxToDp(context, heightPx)
        val sheetSpacing = app.booking.sheetSpacing
        val heightDp = Dp(height)
        heightState.value = heightDp
    }
}
