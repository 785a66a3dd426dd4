/*
 * LiveData Observer that forwards each value to an ObserverLambda, with equality and hashing taken
 * from that wrapped function.
 */
package app.meep.format

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    private val function: ObserverLambda
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        this.function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }

        // Matches any Observer that is also a FunctionAdapter whose delegate equals this wrapped
        // function, not only another ObserverAdapter.
        return this.function == other.functionDelegate
    }

    override fun hashCode(): Int =
        this.function.hashCode()

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
