/*
 * Supplies the first list of the owner's current pairs, or an empty list.
 */
package navstate

class PairListProvider(
    private val owner: PaymentService
) : () -> List<String> {
    override fun invoke(): List<String> {
        owner.pairs.value?.first?.let { it }?.let { return it }
        return ArrayList()
    }
}
