/*
 * Adapts a plain callback into a suspending block that ignores its scope.
 */
package app.laas.ui

import kotlinx.coroutines.CoroutineScope

class DismissCoroutine(
  val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    action.invoke()
  }
}
