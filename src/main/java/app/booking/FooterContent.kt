/*
 * Renders the FooterContent2 that BottomSheetBoxContent's animated footer slot selects. The
 * target's arrangement and alignment produce the measure policy, the target's modifier is chained
 * after the background, and target.content supplies the children.
 */
package app.booking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import a0.J1_2
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import u0.I0_2

/**
 * Draws the footer content in a column over the given background color.
 */
class FooterContent(val backgroundColor: Long) :
    Function4<w.f_2, FooterContent2?, Composer, Int, Unit> {
    override fun invoke(AnimatedVisibility: w.f_2, target: FooterContent2?, p2: Composer, p3: Int) {
        // A null target arrives when the sheet state check in BottomSheetBoxContent fails, and in
        // that case nothing is emitted.
        if (target != null) {
            val columnModifier = androidx.compose.foundation.b_2.a(
                androidx.compose.ui.d_2.a_2.a,
                backgroundColor,
                I0_2.a
            ).i(target.modifier)
            val alignment = target.alignment
            val measurePolicy = E.l_2.a(target.arrangement, alignment, p2, 0)

            // Emits the column layout node holding the footer.
            val compositeKeyHash = p2.F()
            val localMap: CompositionLocalMap = p2.B()
            val materializedModifier = androidx.compose.ui.c_2.c(p2, columnModifier)
            val factory: Function0<M0.g_2> = M0.g_2.a_2.b_5
            // If p2.u() returns null, a0.j_2.a() runs and composition stops with a
            // NullPointerException.
            if (p2.u() == null) {
                a0.j_2.a()
                throw NullPointerException()
            }
            // The order is fixed: p2.s() opens the node, then it is either created through factory
            // or reused via p2.C(), then its properties are set, then the children come, and
            // p2.J() closes it. PaddedSheetContent follows the same sequence.
            p2.s()
            if (p2.n()) {
                p2.v(factory)
            } else {
                p2.C()
            }
            J1_2.b(p2, measurePolicy, M0.g_2.a_2.f_4)
            J1_2.b(p2, localMap, M0.g_2.a_2.e_4)
            val setCompositeKeyHash: Function2<M0.g_2, Int, Unit> = M0.g_2.a_2.g_4
            // The hash is written when p2.n() is true or when p2.g() differs from the hash read at
            // the start.
            if (p2.n() || p2.g() != compositeKeyHash) {
                w.r_2.a(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
            }
            J1_2.b(p2, materializedModifier, M0.g_2.a_2.d_4)
            val columnScope = E.p_2.a
            // Children receive the column scope E.p_2.a and the constant 6 as their flags
            // argument.
            target.content.invoke(columnScope, p2, 6)
            p2.J()
        }
    }
}
