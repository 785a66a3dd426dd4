/*
 * Calls LegIcons.drawLegIcon again with the captured arguments and the given composer, passing
 * changedFlags through a0.S0_2.a after setting its lowest bit, and passing extraFlags unchanged.
 */
package app.transit.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LegIconContentLambda(
    private val modifier: Modifier,
    private val icon: StopIcon,
    private val tint: Long,
    private val lineStyle: TripItemLineStyle,
    private val secondaryLineStyle: TripItemLineStyle,
    private val padding: E.h0_2,
    private val content: i0.b_2,
    private val trailing: Function2<Composer, Int, Unit>?,
    private val changedFlags: Int,
    private val extraFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // For example, a changedFlags of 6 becomes 7 before it goes to a0.S0_2.a.
        LegIcons.drawLegIcon(
            modifier,
            icon,
            tint,
            lineStyle,
            secondaryLineStyle,
            padding,
            content,
            trailing,
            composer,
            a0.S0_2.a(changedFlags or 0x1),
            extraFlags
        )
    }
}
