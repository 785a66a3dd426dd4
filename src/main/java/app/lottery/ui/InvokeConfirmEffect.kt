/*
 * Suspending wrapper that just runs confirmCallback when invoked from a coroutine effect.
 */
package app.lottery.ui

import kotlinx.coroutines.CoroutineScope

class InvokeConfirmEffect(val callback: (() -> Unit)) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        callback.invoke()
    }

}
