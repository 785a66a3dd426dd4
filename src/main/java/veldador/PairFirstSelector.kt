/*
 * Returns a Pair's first element; any non-Pair argument throws ClassCastException.
 */
package veldador

object PairFirstSelector : ((Any) -> Any?) {
    override operator fun invoke(pair: Any): Any? {
        return (pair as Pair<*, *>).first
    }
}
