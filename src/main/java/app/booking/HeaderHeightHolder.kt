package app.booking

import androidx.compose.ui.unit.Dp

/** Hears the booking sheet header's measured height (written from its callers: DpSizeListener, MiddleHeightEffect). */
fun interface HeaderHeightHolder {
    fun onHeaderHeightCalculated(height: Dp)
}
