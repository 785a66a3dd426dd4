/*
 * Size-change callback that converts a measured pixel height to dp through DensityConverter and
 * hands it to the holder as the header height.
 */
package app.booking

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.util.DensityConverter

internal class DpSizeListener(private val sink: HeaderHeightHolder, private val context: Context) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        val heightPx = size.height
        val heightDp = DensityConverter.pxToDp(context, heightPx)
        sink.onHeaderHeightCalculated(Dp(heightDp))
    }
}
