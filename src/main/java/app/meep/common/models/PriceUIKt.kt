/*
 * Sample price built from fakeFare, with no parking fares and every flag false.
 */
package app.meep.common.models

import app.meep.domain.models.fakeFare

val fakePriceUI = PriceUI(
    fare = fakeFare,
    farePerHourParking = null,
    farePerDayParking = null,
    isCancelled = false,
    hasPromotion = false,
)
