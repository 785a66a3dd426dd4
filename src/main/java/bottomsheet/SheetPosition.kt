/*
 * Maps the sheet-state ints of BottomSheetBehavior to named positions, and back again through each
 * entry's state.
 */
package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The states of a [BottomSheetBehavior] sheet, one per STATE_ constant.
 */
enum class SheetPosition(val state: Int) {
    DRAGGING(BottomSheetBehavior.STATE_DRAGGING),
    SETTLING(BottomSheetBehavior.STATE_SETTLING),
    EXPANDED(BottomSheetBehavior.STATE_EXPANDED),
    COLLAPSED(BottomSheetBehavior.STATE_COLLAPSED),
    HIDDEN(BottomSheetBehavior.STATE_HIDDEN),
    HALF_EXPANDED(BottomSheetBehavior.STATE_HALF_EXPANDED);

    companion object {
        /**
         * A state int that matches no entry makes first throw NoSuchElementException.
         */
        fun of(state: Int): SheetPosition = entries.first { it.state == state }
    }
}
