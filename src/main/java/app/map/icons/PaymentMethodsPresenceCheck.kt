package app.map.icons

import features.Feature
import kotlinx.coroutines.flow.toList

internal class PaymentMethodsPresenceCheck(private val host: MarkerIconCache,) {

    /**
     * Collects the whole flow before checking, so this suspends until the flow completes.
     */
    suspend fun hasFavourite(): Boolean =
        host.statusSource.flow().toList().any { it is Feature.FavouriteItemType.Item }
}
