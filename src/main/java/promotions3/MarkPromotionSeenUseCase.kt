/*
 * Holds an ItineraryDataSource as a public property and declares no behaviour.
 */
package promotions3

import app.itinerary.source.ItineraryDataSource

class MarkPromotionSeenUseCase(val repository: ItineraryDataSource) {
}
