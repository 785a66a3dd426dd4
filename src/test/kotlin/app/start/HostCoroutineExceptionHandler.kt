@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.start

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.test.catchNonTestRelatedExceptions
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * What the host does with a coroutine's uncaught exception (a ServiceLoader service, which kotlinx.coroutines loads in each
 * test's sandbox): it leaves it to the default handler that [HostListener] sets, which prints it. Work that outlives a test's
 * app (its Koin is closed) fails there; kotlinx-coroutines-test would otherwise keep such a failure from between two tests and
 * fail the next Compose test with it ("uncaught exceptions before the test started"): its switch for hosts with a default
 * handler of their own is turned off.
 */
class HostCoroutineExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    init {
        catchNonTestRelatedExceptions = false
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
