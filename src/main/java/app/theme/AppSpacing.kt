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
)
