package app.booking

import androidx.compose.runtime.MutableState
import android.content.Context
import kotlin.Unit
import kotlin.jvm.functions.Function1

class SheetHeightSetter(
    val context: Context,
    val heightState: MutableState<j1.h_2>
) : Function1<j1.r_2, Unit> {
    /**
     * The width sits in the upper 32 bits and is ignored here; only the height drives the state.
     */
    override fun invoke(p1: j1.r_2) {
        // The lower 32 bits of the packed size hold the height.
        val heightPx = (p1.a and 0xffffffffL).toInt()
        // The pixel height is converted through the context, then stored as a dp value.
        val height = Df.a_2.c(context, heightPx)
        val sheetSpacing = SheetSpacing
        val heightDp = j1.h_2(height)
        heightState.value = heightDp
    }
}
