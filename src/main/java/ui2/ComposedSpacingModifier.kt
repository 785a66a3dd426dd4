/*
 * Pads the given modifier by the system bar insets plus an extra bottom inset of
 * Dimens.peekHeight, so the content clears both.
 */
package ui2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposedSpacingModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val systemInsets = WindowInsets.systemBars
        val peekHeight = Dimens.peekHeight
        // add sums each side separately, so the bottom becomes the system-bar bottom plus 56dp
        // while the other sides keep only the bar insets.
        val fabSpacing = systemInsets.add(WindowInsets(bottom = peekHeight))

        return modifier.windowInsetsPadding(fabSpacing)
    }
}
