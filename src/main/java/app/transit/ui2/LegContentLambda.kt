/*
 * Lays out one leg row in the same steps as LegIcons.drawLegIcon, using explicit composer calls.
 * It creates two references and draws the line and stop icon with LegIcons.drawLegIconOverlay
 * under LegLineConstraintsBlock. A node padded by padding is placed by LegConstraintsBlock beside
 * the line and holds content, then trailing. Each constraint block is built anew only when its
 * check is true or when the value from composer.g() equals Composer.a_2.a.
 */
package app.transit.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LegContentLambda(
    private val layoutScope: p1.o_2,
    private val onResolve: Function0<Unit>,
    private val flags: Int,
    private val icon: StopIcon,
    private val color: Long,
    private val lineStyle: TripItemLineStyle,
    private val secondaryLineStyle: TripItemLineStyle,
    private val padding: E.h0_2,
    private val content: i0.b_2,
    private val trailing: Function2<Composer, Int, Unit>?
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        extraFlags: Int
    ) {
        // With extraFlags 2, since 2 and 0xb is 2, the body is skipped whenever composer.t() is
        // true; with 3 the body always runs.
        if ((extraFlags and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            layoutScope.d()

            composer.L(-1238810550)
            val refsScope = layoutScope.c().`this$0`

            val lineRef    = refsScope.b()
            val contentRef = refsScope.b()

            composer.L(-317053037)

            // This is true when the bits under 0x70000 are exactly 0x20000 or the bits under 0x70
            // are exactly 0x20; flags 0x20000 gives true, while 0x30000 alone gives false.
            val changedFlags = flags and 0x70000 == 131072 || flags and 0x70 == 32
            var result = composer.g()
            val empty = Composer.a_2.a

            if (changedFlags || result == empty) {
                LegLineConstraintsBlock(padding, icon).also {
                    composer.E(it)

                    result = it
                }
            }

            composer.D()

            // The expression flags and 0xFFF0 clears the lowest four bits, so 0x2345F passes on
            // 0x3450.
            LegIcons.drawLegIconOverlay(
                p1.o_2.a(
                    Modifier,
                    lineRef,
                    result as Function1<p1.f_2, Unit>
                ),
                icon,
                color,
                lineStyle,
                secondaryLineStyle,
                padding.d(),
                composer,
                flags and 0xFFF0
            )

            composer.L(-317029010)
            val lineChanged = composer.K(lineRef)
            var constraints = composer.g()
            if (lineChanged || constraints == empty) {
                constraints = LegConstraintsBlock(lineRef)
                composer.E(constraints)
            }
            composer.D()

            val columnModifier = androidx.compose.foundation.layout.r_2.e(
                p1.o_2.a(Modifier, contentRef, constraints as Function1<p1.f_2, Unit>),
                padding
            )
            val measurePolicy = E.l_2.a(E.b_2.c, n0.e_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.F()
            val localMap = composer.B()
            val materialized = androidx.compose.ui.c_2.c(composer, columnModifier)
            val factory = M0.g_2.a_2.b_5
            // A null from composer.u() ends the call with a NullPointerException before any node
            // work.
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
            a0.J1_2.b(composer, measurePolicy, M0.g_2.a_2.f_4)
            a0.J1_2.b(composer, localMap, M0.g_2.a_2.e_4)
            val setCompositeKeyHash = M0.g_2.a_2.g_4
            if (composer.n() || composer.g() != compositeKeyHash) {
                w.r_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a0.J1_2.b(composer, materialized, M0.g_2.a_2.d_4)

            // content gets bits 19 to 21 of flags moved down to bits 1 to 3, so flags 0x180000
            // becomes 6.
            content.invoke(composer, flags shr 18 and 0xe)

            composer.L(1827252013)
            // trailing, when present, takes bits 22 to 24 of flags in the same way.
            trailing?.invoke(composer, flags shr 21 and 0xe)
            composer.D()
            composer.J()
            composer.D()
        }
    }

}
