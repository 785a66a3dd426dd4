/*
 * Maps a list index to its item's content type, which NullLambda makes null.
 */
package app.search.ui

class ItemContentTypeLambda(
    private val contentType: NullLambda,
    private val items: ArrayList<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
