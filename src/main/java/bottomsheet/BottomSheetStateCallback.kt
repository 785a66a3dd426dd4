package bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A [BottomSheetBehavior] callback that reports each state change as a [SheetPosition]; slides are ignored.
 */
class BottomSheetStateCallback(private val onPositionChanged: (SheetPosition) -> Unit) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) = onPositionChanged(SheetPosition.of(newState))

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
