/*
 * Composable wrapper that draws AvailablePacksScreen with the captured click action, setting bit 1
 * on the captured flags before forwarding them.
 */
package app.meep.zonecard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import zonecardscreen.ProductSelectedAction

class ZoneCardContentLambda(
    private val onClick1: ProductSelectedAction,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AvailablePacksScreen(onClick1, composer, updateChangedFlags(flags or 1))
    }
}
