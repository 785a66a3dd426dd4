package app.meep.format

/**
 * Wraps a callback as a Function1 so it can serve as ObserverAdapter's delegate.
 */
class ObserverLambda(private val callback: (Any?) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        this.callback(p1)
    }
}
