/*
 * Invoking it emits a single Unit on the host view model's trigger.
 */
package veldador

import kotlinx.coroutines.CoroutineScope

private class RouteListCollector(
    private val host: VeldaDorViewModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        host.trigger.emit(Unit)
    }
}
