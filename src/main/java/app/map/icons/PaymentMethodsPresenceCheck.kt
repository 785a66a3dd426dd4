package app.map.icons

import features.Feature
import kotlinx.coroutines.flow.first

internal class PaymentMethodsPresenceCheck(private val host: MarkerIconCache,) {

    /**
     * Checks the first feature list the evaluator emits, so this suspends until it emits once.
     */
    suspend fun hasFavourite(): Boolean =
        host.statusSource.evaluateZones().first().any { it is Feature.ItemType.FavouriteItemType }
}
