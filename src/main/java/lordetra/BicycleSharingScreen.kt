/*
 * Holds the arguments of one BicycleSharingScreen call and replays them as a (Composer, Int) ->
 * Unit restart lambda.
 */
package lordetra

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.meep.domain.models.MeepResource

/**
 * Calls [BicycleSharingScreen] again with the same arguments when its composition restarts.
 */
class BicycleSharingScreenRestart(
    private val changed: Int,
    private val query: String,
    private val bicycles: List<MeepResource.Item.Single.VehicleSharing.BicycleSharing>,
    private val onSearch: () -> Unit,
    private val onSelect: (String) -> Unit,
    private val loading: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored; the stored flags with bit 1 set go through
        // updateChangedFlags instead, e.g. stored 6 becomes 7.
        BicycleSharingScreen(
            updateChangedFlags(changed or 1),
            composer,
            query,
            bicycles,
            onSearch,
            onSelect,
            loading
        )
    }
}
