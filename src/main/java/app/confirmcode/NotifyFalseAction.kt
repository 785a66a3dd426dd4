/*
 * Calls onChecked with false every time it runs, turning a plain no-argument action into a false
 * notification.
 */
package app.confirmcode

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class NotifyFalseAction(
    private val onChecked: Function1<Boolean, Unit>
) : Function0<Unit> {

    override fun invoke() {
        onChecked(false)
    }
}
