/*
 * Holds an ApiService named remoteSource and declares no behaviour.
 */
package promotions3

import remote.api2.ApiService

class PromotionsSyncHolder(val remoteSource: ApiService) {
}
