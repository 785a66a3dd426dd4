/*
 * Each call sends UiAction.OpenApp to the handler and tracks no event.
 */
package renvalix

import actions.UiAction
import map.ReserveActionHandler

private class ClickWithFlag(private val callback: ReserveActionHandler) : () -> Unit {
    override operator fun invoke() {
        callback(UiAction.OpenApp)
    }
}
