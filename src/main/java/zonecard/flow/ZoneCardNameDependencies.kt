/*
 * Holds the two sources that ZoneCardNameFlowCollector reads when it loads the name.
 */
package zonecard.flow

import app.auth.UserProfileStore
import paymentcards.source.ZoneCardProductDataSource

class ZoneCardNameDependencies(
    val zoneCardRepo: ZoneCardProductDataSource,
    val companyZoneRepo: UserProfileStore,
)
