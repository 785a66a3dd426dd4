package app.transit.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import android.content.Context
import android.graphics.PathDashPathEffect
import android.graphics.RectF
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import units.Dimensions

/**
 * Leg line and stop icon of a trip item.
 */
object LegIcons {

    const val IconSize = 16f
    /**
     * With an icon size of 16, the stroke is 2, the small padding is 4, the text spacing is 12 and
     * the dot spacing is 2.
     */
    val StrokeWidth = IconSize / 8f

    val SmallPadding = IconSize / 4f
    val TextSpacing  = SmallPadding * 3f

    val DotSpacing = StrokeWidth

    /**
     * Creates the path effect for a line pattern: none for a solid line, round dots otherwise.
     *
     * @param style Line pattern.
     * @param context The Android context used to convert the stroke width to pixels.
     * @return A dotted path effect, or null for a solid line.
     */
    fun createDashEffect(
        style: LegType,
        context: Context
    ): u0.L_2? {
        val ordinal = style.ordinal
        // Ordinal 0 gives a solid line, which needs no path effect. Only ordinal 1 (dotted) is
        // handled after this point. Any other value throws.
        if (ordinal == 0) {
            return null
        }
        if (ordinal != 1) {
            throw NoWhenBranchMatchedException()
        }

        val dotSize        = Dimensions.toPx(context, StrokeWidth)
        val dotPath        = u0.N_2.a()
        val halfDotRect    = -dotSize / 2f
        val halfDotSize    = dotSize / 2f
        val dotDirection   = u0.D0_2.a_2.CounterClockwise

        if (dotPath.b == null) {
            dotPath.b = RectF()
        }
        // The oval is centred on the origin, so each dot is drawn centred on the path. A 4 px dot,
        // for example, spans from -2 to 2.
        dotPath.b!!.set(halfDotRect, halfDotRect, halfDotSize, halfDotSize)
        dotPath.a.addOval(dotPath.b!!, u0.N_2.b(dotDirection))

        // The dot advance is 1.75 times the dot size. For a 4 px dot this is a 7 px step, leaving
        // a 3 px gap. The phase is twice the dot size.
        return u0.L_2(
            PathDashPathEffect(
                dotPath.a,
                1.75f * dotSize,
                dotSize * 2.0f,
                PathDashPathEffect.Style.TRANSLATE
            )
        )
    }

    fun drawLegIcon(
        modifier: Modifier,
        icon: StopIcon,
        tint: Long,
        lineStyle: TripItemLineStyle,
        secondaryLineStyle: TripItemLineStyle,
        padding: E.h0_2,
        content: i0.b_2,
        trailing: Function2<Composer, Int, Unit>?,
        composer: Composer,
        customFlags: Int,
        customFlags1: Int
    ) {
        val restartComposer = composer.q(-495938099)
        // Bit 0x1 of customFlags1 means the modifier was omitted, bit 0x10 means the secondary
        // style was omitted, and bit 0x80 means the trailing slot was omitted.
        val defaultModifier = customFlags1 and 1

        // Collect which arguments changed since the last composition.
        var dirty = if (defaultModifier != 0) {
            customFlags or 6
        } else if (customFlags and 0xe == 0) {
            (if (restartComposer.K(modifier)) 4 else 2) or customFlags
        } else {
            customFlags
        }
        if (customFlags and 0x70 == 0) {
            dirty = dirty or (if (restartComposer.K(icon)) 32 else 16)
        }
        if (customFlags and 0x380 == 0) {
            dirty = dirty or (if (restartComposer.k(tint)) 256 else 128)
        }
        if (customFlags and 0x1c00 == 0) {
            dirty = dirty or (if (restartComposer.K(lineStyle)) 2048 else 1024)
        }
        var secondary = secondaryLineStyle
        if (customFlags and 0xe000 == 0) {
            dirty = dirty or if (customFlags1 and 0x10 == 0) {
                if (restartComposer.K(secondaryLineStyle)) 16384 else 8192
            } else {
                8192
            }
        }
        if (customFlags and 0x70000 == 0) {
            dirty = dirty or (if (restartComposer.K(padding)) 131072 else 65536)
        }
        if (customFlags and 0x380000 == 0) {
            dirty = dirty or (if (restartComposer.m(content)) 1048576 else 524288)
        }
        val defaultTrailing = customFlags1 and 0x80
        var trailingContent = trailing
        if (defaultTrailing != 0) {
            dirty = dirty or 0xc00000
        } else if (customFlags and 0x1c00000 == 0) {
            dirty = dirty or (if (restartComposer.m(trailing)) 8388608 else 4194304)
        }

        val resolvedModifier: Modifier
        // Each bit group is compared with its unchanged pattern. Only when every group is
        // unchanged and skipping is allowed is the body skipped.
        if (dirty and 0x16db6db == 4793490 && restartComposer.t()) {
            restartComposer.y()
            resolvedModifier = modifier
        } else {
            restartComposer.s0()
            // Low bit set while not in default-setup mode: the defaults were already resolved
            // earlier, so the modifier is kept as it is.
            if (customFlags and 1 != 0 && !restartComposer.d0()) {
                restartComposer.y()
                resolvedModifier = modifier
                if (customFlags1 and 0x10 != 0) {
                    dirty = dirty and 0xe000.inv()
                }
            } else {
                resolvedModifier = if (defaultModifier != 0) Modifier else modifier
                // Without a secondary style the line continues solid in the tint colour.
                if (customFlags1 and 0x10 != 0) {
                    secondary = TripItemLineStyle(tint, LegType.SOLID)
                    // The secondary bits are cleared because this default value never comes from
                    // the caller.
                    dirty = dirty and 0xe000.inv()
                }
                if (defaultTrailing != 0) {
                    trailingContent = null
                }
            }
            restartComposer.X()

            val layoutModifier = r0.e_2.b(resolvedModifier.then(androidx.compose.foundation.layout.u_2.a))
            restartComposer.f(-270267587)
            val empty = Composer.a_2.a

            // Each slot is remembered once per call site. The measurer, layout scope and remeasure
            // flag all keep their identity across recompositions.
            restartComposer.f(-3687241)
            var measurer = restartComposer.g()
            if (measurer == empty) {
                measurer = app.state.B_2()
                restartComposer.E(measurer)
            }
            restartComposer.W(false)

            restartComposer.f(-3687241)
            var layoutScope = restartComposer.g()
            if (layoutScope == empty) {
                layoutScope = p1.o_2()
                restartComposer.E(layoutScope)
            }
            restartComposer.W(false)

            restartComposer.f(-3687241)
            var remeasureState = restartComposer.g()
            if (remeasureState == empty) {
                remeasureState = mutableStateOf(false)
                restartComposer.E(remeasureState)
            }
            restartComposer.W(false)

            // The resulting measure policy and resolve callback both rely on these remembered
            // objects, so they must not be recreated on every recomposition.
            val pair = p1.m_2.b(
                layoutScope as p1.o_2,
                remeasureState as MutableState<Boolean>,
                measurer as app.state.B_2,
                restartComposer
            )
            val measurePolicy = pair.first as K0.Q_2
            val onResolve = pair.second as Function0<Unit>

            K0.F_2.a(
                T0.o_2.b(layoutModifier, false, LegSemanticsBlock(measurer)),
                i0.c_2.b(
                    -819894182,
                    restartComposer,
                    LegContentLambda(
                        layoutScope,
                        onResolve,
                        dirty,
                        icon,
                        tint,
                        lineStyle,
                        secondary,
                        padding,
                        content,
                        trailingContent
                    )
                ),
                measurePolicy,
                restartComposer,
                48
            )
            restartComposer.W(false)
        }

        // The restart lambda captures the resolved defaults, so a restart reuses the same
        // secondary style and trailing slot.
        val scopeUpdate = restartComposer.Y()
        if (scopeUpdate != null) {
            scopeUpdate.d = LegIconContentLambda(
                resolvedModifier,
                icon,
                tint,
                lineStyle,
                secondary,
                padding,
                content,
                trailingContent,
                customFlags,
                customFlags1
            )
        }
    }

    /**
     * Draws the leg line on a canvas and the stop icon below [topPadding].
     */
    fun drawLegIconOverlay(
        modifier: Modifier,
        icon: StopIcon,
        tint: Long,
        lineStyle: TripItemLineStyle,
        secondaryLineStyle: TripItemLineStyle,
        topPadding: Float,
        composer: Composer,
        changedFlags: Int
    ) {
        val restartComposer = composer.q(720847569)

        var dirty = if (changedFlags and 0xe == 0) {
            (if (restartComposer.K(modifier)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if (changedFlags and 0x70 == 0) {
            dirty = dirty or (if (restartComposer.K(icon)) 32 else 16)
        }
        if (changedFlags and 0x380 == 0) {
            dirty = dirty or (if (restartComposer.k(tint)) 256 else 128)
        }
        if (changedFlags and 0x1c00 == 0) {
            dirty = dirty or (if (restartComposer.K(lineStyle)) 2048 else 1024)
        }
        if (changedFlags and 0xe000 == 0) {
            dirty = dirty or (if (restartComposer.K(secondaryLineStyle)) 16384 else 8192)
        }
        if (changedFlags and 0x70000 == 0) {
            dirty = dirty or (if (restartComposer.h(topPadding)) 131072 else 65536)
        }

        // The body is skipped only when all six parameters are unchanged and the composer allows
        // skipping.
        if (dirty and 0x5b6db == 74898 && restartComposer.t()) {
            restartComposer.y()
        } else {
            val measurePolicy = androidx.compose.foundation.layout.g_2.d(n0.e_2.a_2.a, false)
            val compositeKeyHash = restartComposer.P
            val localMap = restartComposer.S()
            val materialized = androidx.compose.ui.c_2.c(restartComposer, modifier)
            val factory = M0.g_2.a_2.b_5
            restartComposer.s()
            if (restartComposer.O) {
                restartComposer.v(factory)
            } else {
                restartComposer.C()
            }
            a0.J1_2.b(restartComposer, measurePolicy, M0.g_2.a_2.f_4)
            a0.J1_2.b(restartComposer, localMap, M0.g_2.a_2.e_4)
            val setCompositeKeyHash = M0.g_2.a_2.g_4
            if (restartComposer.O || restartComposer.g() != compositeKeyHash) {
                w.d_2.a(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
            }
            a0.J1_2.b(restartComposer, materialized, M0.g_2.a_2.d_4)

            val boxScope = androidx.compose.foundation.layout.i_2.a
            // The context is needed so the dotted pattern can convert the stroke width into
            // pixels.
            val context = restartComposer.i(AndroidCompositionLocals_androidKt.b_5) as Context

            // Draw line style paths
            y.v_2.a(
                boxScope.b(),
                LegLineDrawBlock(topPadding, icon, lineStyle, secondaryLineStyle, tint, context),
                restartComposer,
                0
            )

            // Draw main icon if available
            val iconResource = icon.resource(restartComposer)
            restartComposer.L(-1122515163)
            // Stops without an icon resource draw only the line. The icon sits SmallPadding below
            // topPadding.
            if (iconResource != null) {
                W.M2_2.a(
                    dirty shl 3 and 0x1c00 or 0x38,
                    0,
                    tint,
                    restartComposer,
                    androidx.compose.foundation.layout.u_2.m(
                        androidx.compose.foundation.layout.r_2.j(
                            Modifier,
                            0.0f,
                            topPadding + SmallPadding,
                            0.0f,
                            0.0f,
                            13
                        ),
                        icon.size
                    ),
                    null,
                    iconResource.painter(restartComposer)
                )
            }
            restartComposer.W(false)
            restartComposer.W(true)
        }

        val scopeUpdate = restartComposer.Y()
        if (scopeUpdate != null) {
            scopeUpdate.d = LegIconOverlayRestartLambda(
                modifier,
                icon,
                tint,
                lineStyle,
                secondaryLineStyle,
                topPadding,
                changedFlags
            )
        }
    }
}
