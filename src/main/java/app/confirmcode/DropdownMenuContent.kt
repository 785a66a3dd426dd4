/*
 * Composable lambda that lays out a dropdown menu. It reads theme spacing and colors, builds a
 * modifier from the padding, the outline and surface colors, and the width held in offset's high
 * bits, and packs a vertical menu offset. It then passes these, with enabled, onDismiss and a
 * MenuItemsContent body, to the menu call. When nothing changed and the composer may skip, none of
 * this runs.
 */
package app.confirmcode

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppShapes
import app.theme.AppTheme
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class DropdownMenuContent(
    private val enabled: Boolean,
    private val onDismiss: Function0<Unit>,
    private val padding: Float,
    private val offset: Long,
    private val items: Map<Any, String>,
    private val label: String,
    private val content: i0.b_2,
    private val onItemSelected: Function1<Map.Entry<Any, String>, Unit>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Compose skip check: when changed masked with 0xb is 2 and the composer is skipping, the
        // group's previous output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val borderWidth = 1f
            val paddedModifier = androidx.compose.foundation.layout.u_2.f(Modifier, 0f, padding, 1)
            composer.consume(AppTheme.LocalBorders)
            val outline = composer.consume(AppTheme.LocalColors).outline
            val border = y.u_2.a(borderWidth, outline)
            // The corner radius is reduced by borderWidth, so a theme radius of 8 gives 7 here.
            val shape = M.g_2.b(composer.consume(AppTheme.LocalSpacing).cornerRadius - borderWidth)
            val borderedModifier = y.l_2.a(paddedModifier, border.a, border.b, shape)
            val shapes = AppShapes.shapes
            // the menu is as wide as the anchor: the high 32 bits of offset hold its width
            val menuModifier = androidx.compose.foundation.layout.u_2.q(
                androidx.compose.foundation.b_2.a(
                    borderedModifier,
                    composer.consume(AppTheme.LocalColors).scheme.surface,
                    shapes.d
                ),
                composer.consume(N0.j0_2.g_4).w(Float.fromBits((offset shr 32).toInt()))
            )
            // menuOffset ends up in the low 32 bits of dropdownOffset. The 0xffffffffL mask stops
            // a negative value's sign bits from filling the high word, which stays zero because 0f
            // has raw bits 0. For example, 4f gives 0x40800000.
            val verticalOffset = composer.consume(AppTheme.LocalSpacing).menuOffset
            // packed offset: x = 0 in the high bits, y = verticalOffset in the low bits
            val dropdownOffset = (0f.toRawBits().toLong() shl 32) or
                (verticalOffset.toRawBits().toLong() and 0xffffffffL)
            val menuContent = i0.c_2.c(
                -1882724981,
                composer,
                MenuItemsContent(items, label, content, onDismiss, onItemSelected)
            )
            // shapes.d is passed both here and into menuModifier's chain, so both use the same
            // shape value.
            W.w_2.a(
                enabled,
                onDismiss,
                menuModifier,
                dropdownOffset,
                null,
                null,
                shapes.d,
                0L,
                0f,
                0f,
                null,
                menuContent,
                composer,
                0,
                48,
                1968
            )
        }
    }
}
