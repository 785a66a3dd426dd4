/*
 * Looks up the item at an index and returns the key computed for it.
 */
package app.search.ui

class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: ArrayList<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
