/*
 * A completion handler that settles a CompleterFuture from an InitErrorHandler's outcome. A
 * CancellationException cancels the future, any other throwable fails it, and a null throwable
 * sets the completed value. Every branch marks attemptedSetting before touching the future.
 */
package app.futures

import java.util.concurrent.CancellationException

import app.concurrent.Completer

import app.coroutines.InitErrorHandler

class DeferredCompletionCallback(
    private val completer: Completer<Any>,
    private val deferred: InitErrorHandler
) : (Throwable?) -> Unit {
    // Mirrors the deferred's outcome onto the future and drops the completer's references once it is settled
    override fun invoke(t: Throwable?) {
        if (t != null) {
            // This is checked ahead of the general failure path, so a cancelled deferred cancels
            // the future instead of completing it exceptionally.
            if (t is CancellationException) {
                completer.attemptedSetting = true
                val future = completer.future
                // If the future link is null or the delegate returns false, nothing is cleared and
                // the completer keeps its references.
                if (future != null && future.delegate.cancel(true)) {
                    completer.tag = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            } else {
                completer.attemptedSetting = true
                val future = completer.future
                if (future != null && future.delegate.setException(t)) {
                    completer.tag = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            }
        } else {
            // The result is read only on this branch, where no throwable was reported.
            val value = this.deferred.getCompleted()
            completer.attemptedSetting = true
            val future = completer.future
            if (future != null && future.delegate.set(value)) {
                completer.tag = null
                completer.future = null
                completer.cancellationFuture = null
            }
        }
    }
}
