/*
 * A restart callback for one service update card: when Compose calls it with a Composer, it calls
 * ServiceUpdateItem again with the captured modifier, strings, update and selection callback.
 */
package app.meep.servicesupdates

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.meep.domain.models.serviceUpdate.ServiceUpdate
import a0.S0_2

class ServiceUpdateCardRecomposer(
    private val modifier: Modifier?,
    private val strings: ServiceUpdateStrings,
    private val update: ServiceUpdate,
    private val onIdSelected: (String) -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The Int argument is not read; only the captured flags are used, so flags of 6 become 7
     * before going to S0_2.a.
     */
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Recomposes the item, forcing the lowest changed-flags bit
        ServiceUpdateItem(modifier, strings, update, onIdSelected, p1, S0_2.a(changedFlags or 1))
    }
}
