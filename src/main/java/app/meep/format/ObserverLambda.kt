/*
 * Function object that passes each value straight to the wrapped callback.
 */
package app.meep.format

class ObserverLambda(private val callback: (Any?) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        this.callback(value)
    }
}
