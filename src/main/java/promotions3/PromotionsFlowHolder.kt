/*
 * Holds an ApiService named localSource and declares no behaviour.
 */
package promotions3

import remote.api2.ApiService

class PromotionsFlowHolder(val localSource: ApiService) {
}
