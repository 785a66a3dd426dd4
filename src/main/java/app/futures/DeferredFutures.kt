/*
 * Adapts an InitErrorHandler into a CompleterFuture. It links a fresh Completer to the future and
 * registers a DeferredCompletionCallback to settle it. If registration throws, the future fails
 * with that exception instead.
 */
package app.futures

import app.callbacks2.FutureTag

import app.concurrent.Completer
import app.concurrent.CompleterFuture

import app.coroutines.InitErrorHandler

object DeferredFutures {
    @JvmStatic
    fun asListenableFuture(deferred: InitErrorHandler): CompleterFuture<Any> {
        val completer = Completer<Any>()
        val future = CompleterFuture(completer)
        // Linked before registration because the callback reads completer.future and skips
        // settling when it is null.
        completer.future = future
        completer.tag = FutureTag::class.java
        try {
            deferred.invokeOnCompletion(DeferredCompletionCallback(completer, deferred))
            completer.tag = "Deferred.asListenableFuture"
        } catch (e: Exception) {
            future.delegate.setException(e)
        }
        return future
    }
}
