/*
 * Holds every argument of a BottomSheet call so that the call can be replayed later with only a
 * Composer and an Int. The Int given to invoke is ignored. The first flags word is forced to have
 * bit 0 set before it and the second word pass through S0_2.a. The third word is forwarded as is.
 */
package app.booking

import androidx.compose.runtime.Composer
import a0.S0_2
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import u0.M0_2

/**
 * Recomposes the bottom sheet with the captured arguments and updated changed flags.
 */
class ModalSheetCall(
    val modifier: androidx.compose.ui.d_2,
    val sheetContent: i0.b_2,
    val elevation: Float,
    val onDismiss: Function0<Unit>,
    val sheetType: BottomSheetActionState,
    val sheetConfig: BottomSheetController,
    val scrimColor: M0_2,
    val scrimAlpha: Float,
    val containerColor: Long,
    val isDraggable: Boolean,
    val contentColor: Long,
    val shapeColor: Long,
    val footerContent: i0.b_2,
    val changedFlags: Int,
    val changedFlags2: Int,
    val changedFlags3: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The OR with 1 keeps bit 0 set even when changedFlags is 0. For example, 0 becomes 1 and
        // 6 becomes 7.
        val byteValue = S0_2.a(changedFlags or 1)
        val changed2 = S0_2.a(changedFlags2)
        val footerContent = footerContent
        val changedFlags3 = changedFlags3
        BottomSheet(
            modifier,
            sheetContent,
            elevation,
            onDismiss,
            sheetType,
            sheetConfig,
            scrimColor,
            scrimAlpha,
            containerColor,
            isDraggable,
            contentColor,
            shapeColor,
            footerContent,
            p1,
            byteValue,
            changed2,
            changedFlags3
        )
    }
}
