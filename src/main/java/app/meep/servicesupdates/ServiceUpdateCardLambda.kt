package app.meep.servicesupdates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.meep.domain.models.serviceUpdate.ServiceUpdate

class ServiceUpdateCardLambda(
    private val strings: ServiceUpdateStrings,
    private val update: ServiceUpdate,
    private val onIdSelected: (String) -> Unit
) : @Composable (ColumnScope) -> Unit {
    /**
     * Content lambda for one service update card.
     */
    @Composable
    override fun invoke(
        scope: ColumnScope
    ) {
        // No modifier is passed, so ServiceUpdateItem uses its default.
        ServiceUpdateItem(
            serviceUpdateStrings = strings,
            item = update,
            onIdSelected = { onIdSelected(it.id) },
        )
    }
}
