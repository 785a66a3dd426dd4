/*
 * Converts a reported size's height from pixels to dp using the context and stores it in shared
 * state for composables to read. Width is ignored.
 */
package app.confirmcode

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.util.DensityConverter

class SizeChangeHandler(
    private val context: Context,
    private val dpState: MutableState<Dp>
) : Function1<IntSize, Unit> {
    override fun invoke(intSize: IntSize) {
        dpState.value = Dp(DensityConverter.pxToDp(context, intSize.height));
    }
}
