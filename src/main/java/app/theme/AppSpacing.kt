package app.theme

import androidx.compose.ui.unit.Dp

/**
 * Scale halves or steps by 8 or 16: xxxs 2, xxs 4, xs 8, up to xxxl 80.
 */
data class AppSpacing(
    val xxxl: Dp = Dp(80f),
    val xxl: Dp = Dp(64f),
    val xl: Dp = Dp(48f),
    val ll: Dp = Dp(40f),
    val l: Dp = Dp(32f),
    val m: Dp = Dp(24f),
    val s: Dp = Dp(16f),
    val xs: Dp = Dp(8f),
    val xxs: Dp = Dp(4f),
    val xxxs: Dp = Dp(2f)
) {
    // The names other callers read the same steps by.
    val extraSmall: Dp get() = xxs
    val small: Dp get() = xs
    val medium: Dp get() = s
    val large: Dp get() = m
    val lg: Dp get() = m
    val extraLarge: Dp get() = l
    val textSpacing: Dp get() = xxs
    val itemSpacing: Dp get() = xs
    val spacing: Dp get() = xs
    val paddingSmall: Dp get() = xs
    val paddingMedium: Dp get() = s
    val normal: Dp get() = s
    val regular: Dp get() = s
    val contentPadding: Dp get() = s
    val vertical: Dp get() = xxs
    val horizontal: Dp get() = xs
    val xSmall: Dp get() = xs
    val ss: Dp get() = s
    val xLarge: Dp get() = xl
    val xxLarge: Dp get() = xxl
    val primary: Dp get() = s
    val secondary: Dp get() = xs
    val screenPadding: Dp get() = s
    val sectionSpacing: Dp get() = m
    val itemPadding: Dp get() = xs
    val xxSmall: Dp get() = xxxs
    val buttonPadding: Dp get() = xs
    val contentSpacing: Dp get() = xs
    val trailingSpacing: Dp get() = xs
    val sss: Dp get() = xxs
    val contentPaddingStart: Dp get() = s
    val sectionPadding: Dp get() = m
}
