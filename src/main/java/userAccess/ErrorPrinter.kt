/*
 * Prints the stack trace of the given throwable and does nothing with the collector.
 */
package userAccess

import kotlinx.coroutines.flow.FlowCollector

class ErrorPrinter {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        error: Throwable
    ) {
        error.printStackTrace()
    }
}
