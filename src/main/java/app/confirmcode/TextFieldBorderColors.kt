/*
 * Groups a text field's border colors for its default, focused and error states.
 * Defaults.defaultColors reads them from the app theme, so it must run inside composition.
 * DefaultColors leaves all three unspecified.
 */
package app.confirmcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppColors

data class TextFieldBorderColors(
    val defaultColor: Color,
    val focusedColor: Color,
    val errorColor: Color
) {
    object Defaults {
        @Composable
        fun defaultColors(): TextFieldBorderColors = TextFieldBorderColors(LocalAppColors.current.strokeBase, LocalAppColors.current.contentFocused, LocalAppColors.current.error)
    }

    companion object {
        val DefaultColors: TextFieldBorderColors = TextFieldBorderColors(Color.Unspecified, Color.Unspecified, Color.Unspecified)
    }
}
