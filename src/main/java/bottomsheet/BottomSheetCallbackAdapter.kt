package bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A [BottomSheetBehavior] callback that runs [onChange] on every slide frame and every state change, so whatever
 * follows the sheet (e.g. the map padding) keeps up while it is dragged.
 */
class BottomSheetCallbackAdapter(private val onChange: () -> Unit) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) = onChange()

    override fun onSlide(bottomSheet: View, slideOffset: Float) = onChange()
}
