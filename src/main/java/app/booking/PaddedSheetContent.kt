/*
 * Fills the content slot that BottomSheetBoxContent passes to the material call. It derives a
 * padding from the incoming E.h0_2 and insets, emits a box, and hands that padding to sheetState.
 * When the sheet state check passes, it also adds an extra element at the box's aligned edge.
 * BottomSheetBoxContent supplies its footerContent as sheetState, dynamicMaxHeight as
 * dividerWidth, and handleInsetState (written by SheetHeightSetter) as dividerOffsetState. The
 * padding is stored through the composer and rebuilt only when the checks described below require
 * it.
 */
package app.booking

import androidx.compose.runtime.Composer
import E.s0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocalMap
import a0.J1_2
import androidx.compose.runtime.MutableState
import j1.t_2
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import u0.M0_2

/**
 * Provides the scaffold content with padding whose bottom follows the height state.
 */
class PaddedSheetContent(
    val heightState: State<j1.h_2>,
    val insets: t_2,
    val sheetState: i0.b_2,
    val sheetConfig: BottomSheetController,
    val dividerWidth: Float,
    val dividerColor: Long,
    val dividerBrush: M0_2,
    val dividerOffsetState: MutableState<j1.h_2>
) :
    Function3<E.h0_2, Composer, Int, Unit> {
    override fun invoke(p: E.h0_2, composer: Composer, r: Int) {
        var r = r
        // Same bit handling as in BottomSheetBoxContent: if the bits under mask 14 are zero, r
        // gets 4 or 2 depending on composer.K(p).
        if ((r and 14) == 0) {
            r = r or if (composer.K(p)) 4 else 2
        }
        if ((r and 91) == 18 && composer.t()) {
            composer.y()
        } else {
            val sheetSpacing = app.booking.sheetSpacing
            val heightStateValue = heightState.value.i
            composer.L(-1809562204)
            // True when the bits under mask 14 equal 4, as set above when composer.K(p) returns
            // true, or when composer.h reports a change for the height value. Either case forces
            // the padding to be rebuilt.
            val invalid = ((r and 14) == 4) or composer.h(heightStateValue)
            var rememberedValue = composer.g()
            if (invalid || rememberedValue === Composer.a_2.a) {
                val top = p.d()
                val bottom = heightState.value.i
                // Only top is taken straight from p. Start and end are computed from p and insets,
                // and bottom comes from heightState, so a height value of 80 gives a bottom
                // padding of 80.
                rememberedValue = E.i0_2(
                    androidx.compose.foundation.layout.r_2.d(p, insets)/* start = */,
                    top/* top = */,
                    androidx.compose.foundation.layout.r_2.c(p, insets)/* end = */,
                    bottom/* bottom = */
                )
                composer.E(rememberedValue)
            }
            // The stored value is always an E.i0_2 built above, and the cast relies on that.
            val sheetContentPadding = rememberedValue as E.h0_2
            composer.D()

            // Emits the box layout node holding the content.
            val boxModifier = androidx.compose.ui.d_2.a_2.a
            val measurePolicy = androidx.compose.foundation.layout.g_2.d(n0.e_2.a_2.a, false)
            val compositeKeyHash = composer.F()
            val localMap: CompositionLocalMap = composer.B()
            val materializedModifier = androidx.compose.ui.c_2.c(composer, boxModifier)
            val factory: Function0<M0.g_2> = M0.g_2.a_2.b_5
            if (composer.u() == null) {
                a0.j_2.a()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.v(factory)
            } else {
                composer.C()
            }
            J1_2.b(composer, measurePolicy, M0.g_2.a_2.f_4)
            J1_2.b(composer, localMap, M0.g_2.a_2.e_4)
            val setCompositeKeyHash: Function2<M0.g_2, Int, Unit> = M0.g_2.a_2.g_4
            if (composer.n() || composer.g() != compositeKeyHash) {
                w.r_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            J1_2.b(composer, materializedModifier, M0.g_2.a_2.d_4)
            val boxScope = androidx.compose.foundation.layout.i_2.a
            // Called with the box scope, the cached padding and flags 6. The content decides how
            // to use the padding.
            sheetState.invoke(boxScope, sheetContentPadding, composer, 6)
            composer.L(1731266351)
            // Same check BottomSheetBoxContent uses to show the footer, so this element appears
            // together with the footer.
            if (sheetConfig.bottomSheetState().b()) {
                val alignedModifier = boxScope.a(androidx.compose.foundation.layout.u_2.a, n0.e_2.a_2.h)
                val dividerOffset = dividerOffsetState.value.i
                // The modifier takes dividerWidth / 2 + dividerOffset. With dynamicMaxHeight 450
                // and a footer height of 24, that is 225 + 24 = 249.
                s0_2.a(
                    composer,
                    androidx.compose.foundation.b_2.a(
                        androidx.compose.foundation.layout.u_2.d(alignedModifier, dividerWidth / 2 + dividerOffset),
                        dividerColor,
                        dividerBrush
                    )
                )
            }
            composer.D()
            composer.J()
        }
    }
}
