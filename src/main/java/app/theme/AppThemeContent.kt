/*
 * Wraps a call to AppTheme.ThemeFromViewModel as a two-argument function, keeping enabled, colors
 * and flags and forwarding flags with its lowest bit set.
 */
package app.theme

import a0.S0_2

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class AppThemeContent(
    val enabled: Boolean,
    val colors: i0.b_2,
    val flags: Int,
) : Lambda<Unit>(2), Function2<a0.l_2, Int, Unit> {
    override fun invoke(composer: a0.l_2, changed: Int) {
        AppTheme.ThemeFromViewModel(enabled, colors, composer, S0_2.a(flags or 1))
    }
}
