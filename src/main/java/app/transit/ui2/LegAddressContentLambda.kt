package app.transit.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.meep.domain.models.itinerary.ItineraryLeg
import format.TimeFormatter
import app.theme.AppTheme
import app.theme.AppSpacing as Spacing
import app.theme.AppTypography as Typography
import app.ui.AutoSizeTextKt

class LegAddressContentLambda(
    private val leg:          ItineraryLeg,
    private val showTime:     Boolean,
    private val addressState: MutableState<String?>
) :

    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, extraFlags: Int) {
        // The whole body is skipped when the changed bits report nothing new and skipping is
        // allowed.
        if ((extraFlags and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            // The row places its children with the theme's item spacing between them.
            val spacing = (composer.i(AppTheme.LocalSpacing) as Spacing).itemSpacing
            val measurePolicy = E.n0_2.a(E.b_2.g(spacing), n0.e_2.a_2.j, composer, 0)
            val compositeKeyHash = composer.F()
            val localMap = composer.B()
            val materialized = androidx.compose.ui.c_2.c(composer, Modifier)
            val factory = M0.g_2.a_2.b_5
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

            // The address text takes all remaining width with weight 1, filling it, so the time
            // stays visible.
            val textModifier = E.r0_2.a.a(Modifier, 1.0f, true)
            AutoSizeTextKt.autoSizeText(
                leg.from.addressWithStopNumber ?: addressState.value,
                textModifier,
                (composer.i(AppTheme.LocalTypography) as Typography).labelSmall,
                null,
                null,
                2,
                composer,
                196608,
                24
            )
            // This group is always entered, even when showTime is false, so the group structure
            // stays stable whichever way the flag goes.
            composer.L(-1516060450)
            if (showTime) {
                AutoSizeTextKt.simpleText(
                    TimeFormatter.formatTime(leg.startTime),
                    null,
                    0L,
                    null,
                    null,
                    0,
                    composer,
                    0,
                    62
                )
            }
            composer.D()
            composer.J()
        }
    }

}
