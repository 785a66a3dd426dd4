/*
 * Maps a list index to the selector's result for the item at that index.
 */
package app.booking.ui

private class IndexedItemMapper(
    private val selector: PaymentMethodOption,
    private val items: ArrayList<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = selector(items[index])
}
