/*
 * Orders keys by their position in the map's key order, not by the Int values; absent keys get -1
 * and sort first.
 */
package app.search.merge

class TypeOrderComparator<T>(private val typeOrder: Map<T, Int>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val indexA = typeOrder.keys.indexOf(a)
        val indexB = typeOrder.keys.indexOf(b)
        return compareValues(indexA, indexB)
    }
}
