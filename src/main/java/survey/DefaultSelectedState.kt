/*
 * Supplies a fresh mutable integer state starting at zero on every call.
 */
package survey

import androidx.compose.runtime.mutableStateOf

object DefaultSelectedState : Function0<Any> {
    override fun invoke(): Any = mutableStateOf(0)
}
