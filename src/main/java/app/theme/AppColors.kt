package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Color roles are grouped by use; each grouping has no counterpart in the others, so callers must
 * pick the matching role.
 */
data class AppColors(
    val strokeBase: Color,
    val strokeVariant: Color,
    val strokeProminent: Color,

    val contentProminent: Color,
    val contentBase: Color,
    val contentVariant: Color,
    val contentInverse: Color,
    val contentFocused: Color,
    val contentDisabled: Color,

    val textProminent: Color,
    val textBase: Color,
    val textInverse: Color,
    val textFocused: Color,
    val textDisabled: Color,

    val info: Color,
    val success: Color,
    val warning: Color,
    val error: Color,

    val primaryFocused: Color,
    val secondaryFocused: Color,
    val primaryPressed: Color,
    val secondaryPressed: Color,
    val primaryDisabled: Color,
    val secondaryDisabled: Color,
    val surfaceVariant: Color,
    val materialColors: ColorScheme
) {
    // The names other callers read the same roles by.
    val colorScheme: ColorScheme get() = materialColors
    val scheme: ColorScheme get() = materialColors
    val material: ColorScheme get() = materialColors
    val palette: ColorScheme get() = materialColors
    val surface: Color get() = materialColors.surface
    val primary: Color get() = materialColors.primary
    val textPrimary: Color get() = textProminent
    val iconTint: Color get() = contentBase
    val textSecondary: Color get() = textBase
    val pressed: Color get() = primaryPressed
    val hovered: Color get() = primaryFocused
    val disabled: Color get() = primaryDisabled
    val iconPrimary: Color get() = contentProminent
    val iconSecondary: Color get() = contentVariant
    val iconBase: Color get() = contentBase
    val contentStrong: Color get() = contentProminent
    val contentSecondary: Color get() = contentVariant
    val selectedContent: Color get() = contentFocused
    val inactive: Color get() = contentDisabled
    val primaryText: Color get() = textProminent
    val secondaryText: Color get() = textBase
    val priceText: Color get() = textProminent
    val originalPriceText: Color get() = textDisabled
    val promotion: Color get() = info
    val selectedText: Color get() = textFocused
    val textLight: Color get() = textBase
    val textSubtle: Color get() = contentVariant
    val pressedAccent: Color get() = primaryPressed
    val border: Color get() = strokeBase
    val borderActive: Color get() = strokeProminent
    val divider: Color get() = strokeBase
    val onSurface: Color get() = materialColors.onSurface
    val errorContainer: Color get() = materialColors.errorContainer
    val successContainer: Color get() = success
    /** Neutral tint, e.g. behind an info card that is not an offer: the variant stroke grey. */
    val neutral: Color get() = strokeVariant
    val text: Color get() = textBase
    /** Highlight colour for prices, badges and icons that stand out: the scheme's secondary. */
    val accent: Color get() = materialColors.secondary
    /** Ripple on a primary-coloured button: light, so it shows on the primary fill. */
    val enabledRippleColor: Color get() = contentInverse
    /** Ripple on any other button: the primary colour. */
    val disabledRippleColor: Color get() = materialColors.primary
    /** Switch track colours: off, disabled on and disabled off. */
    val uncheckedTrack: Color get() = strokeVariant
    val disabledCheckedTrack: Color get() = primaryDisabled
    val disabledUncheckedTrack: Color get() = strokeBase
    val icon: Color get() = contentBase
    /** Background of a card: the scheme's surface. */
    val cardBackground: Color get() = materialColors.surface
    val surfaceBase: Color get() = materialColors.surface
    /** Colour that marks the highlighted part of a text: the focused text colour. */
    val highlight: Color get() = textFocused
    /** Background of a route badge with a total alert, and the text drawn on it. */
    val alertBackground: Color get() = warning
    val onAlert: Color get() = textProminent
    /** Strip of an on-demand result that can be booked: its tint and the icon and text on it, in the success green. */
    val bookable: RoleColors get() = RoleColors(container = success, content = success)

    /** A background colour and the colour of what is drawn on it. */
    data class RoleColors(val container: Color, val content: Color)

    companion object {
        /** Opening state of a place, the same in every palette: open in the success green, closed in the error red. */
        val openColor = Color(4283020086L)
        val closedColor = Color(4290394139L)
    }
}
