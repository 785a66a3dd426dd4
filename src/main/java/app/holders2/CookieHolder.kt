/*
 * Keeps the TravelCardDataSource passed in, reachable through the read-only service property.
 */
package app.holders2

import paymentcards.source.TravelCardDataSource

class CookieHolder(val service: TravelCardDataSource)
