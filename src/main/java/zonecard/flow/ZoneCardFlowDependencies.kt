package zonecard.flow

import app.auth.UserProfileStore
import paymentcards.source.ZoneCardProductDataSource

/**
 * Groups the sources needed by ZoneCardPackFlowCollector; companyZoneRepo is a UserProfileStore.
 */
class ZoneCardFlowDependencies(
    val zoneCardRepo: ZoneCardProductDataSource,
    val companyZoneRepo: UserProfileStore,
)
