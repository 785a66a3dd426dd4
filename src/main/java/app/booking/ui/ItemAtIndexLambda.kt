/*
 * Reads the item at the given index, discards it, and returns null.
 */
package app.booking.ui

private class ItemAtIndexLambda(
    private val owner: ReserveApi,
    private val items: ArrayList<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
