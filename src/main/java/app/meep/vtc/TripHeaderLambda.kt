/*
 * Function2 wrapper over the Composer and changed arguments that calls StatusText with the
 * captured modifier, label and enabled values.
 */
package app.meep.vtc

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TripHeaderLambda(
    val modifier: Modifier,
    val label: String,
    val enabled: Boolean,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        StatusText(
            modifier,
            label,
            enabled,
        )
    }
}
