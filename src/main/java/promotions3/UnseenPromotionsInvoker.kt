/*
 * Runs the unseen-promotion fetch and discards its Resource result.
 */
package promotions3

class UnseenPromotionsInvoker(private val unseenPromotionsInvoker: UnseenPromotionsFetcher) {

    suspend operator fun invoke() {
        unseenPromotionsInvoker.fetch()
    }
}
