package app.booking

import androidx.compose.ui.unit.Dp

/** Reports a sheet header's measured height to the enclosing [BottomSheet]. */
fun interface HeaderSheetContentSender {
    fun providerCallback(height: Dp)
}

/** Reports a sheet middle section's measured height to the enclosing [BottomSheet]. */
fun interface MiddleSheetContentSender {
    fun providerCallback(height: Dp)
}

/** Hands a sheet footer to the enclosing [BottomSheet], which draws it pinned to the bottom; null removes it. */
fun interface FooterSheetContentSender {
    fun providerCallback(footer: SheetFooterContent?)
}
