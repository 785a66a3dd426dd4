package ui.config

import androidx.compose.runtime.Composable
import a0.B_2
import app.theme.AppTheme
import u0.f0_2
import V.i_2
import W.Q4_2
import W.S4_2

object ButtonDefaults {
    /**
     * The second colour has all four components at zero, so it is fully transparent.
     */
    val colors = Q4_2(
        f0_2.h,
        i_2(0.0f, 0.0f, 0.0f, 0.0f),
    )

    @Composable
    fun Button(
        enabled: Boolean,
        content: @Composable () -> Unit,
    ) {
        // Button always provides the fixed colors object; the enabled argument is not consulted
        // here, unlike buttonColors.
        B_2.a(S4_2.b_5.b(colors)) {
            content()
        }
    }

    @Composable
    fun buttonColors(enabled: Boolean): Q4_2 {
        // Picks the ripple colour from the current theme, so it must be called inside composition
        // where LocalAppColors is provided.
        val backgroundColor = if (enabled) {
            AppTheme.LocalAppColors.current.enabledRippleColor
        } else {
            AppTheme.LocalAppColors.current.disabledRippleColor
        }
        // The alpha of 0.8 on every component gives a translucent second colour regardless of
        // enabled.
        return Q4_2(
            backgroundColor,
            i_2(0.8f, 0.8f, 0.8f, 0.8f)
        )
    }
}
